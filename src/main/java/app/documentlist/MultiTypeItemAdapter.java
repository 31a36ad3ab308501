/*
 * One adapter class serves three lists, picked by mode: a chat conversation, numbered page images
 * and a set of tool options. For chat, getItemViewType sends user messages to a user layout and
 * all others to a bot layout with three action buttons, and onCreateViewHolder builds the matching
 * holder type. Each bind installs new listeners that carry this adapter plus the row's model or
 * position and an action index. The second constructor fixes mode 2 and fills items with a fixed
 * option set chosen by category.
 */
package app.documentlist;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ViewBindingHelper;
import app.binding.ItemBinding;
import app.listeners.MultiActionListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.Sc;
import com.jalnolin.docxviewer.documenteditor.Model.ChatModel;
import com.jalnolin.docxviewer.documenteditor.Model.ImageRef;
import com.jalnolin.docxviewer.documenteditor.Model.OptionItem;
import com.jalnolin.docxviewer.documenteditor.MyApplication;

import java.util.ArrayList;

public final class MultiTypeItemAdapter extends RecyclerView.Adapter {
    // 0 = chat messages, 1 = page images, 2 = tool options
    public final int mode;
    /**
     * An untyped slot: the option constructor stores its PositionCallback here, and the mode-only
     * constructor leaves it null.
     */
    public Object callback;
    /**
     * Raw list holding ChatModel, ImageRef or OptionItem entries depending on mode; the mode-only
     * constructor leaves it null, so it must be assigned before the RecyclerView asks for a count.
     */
    public ArrayList items;

    public MultiTypeItemAdapter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 2 require items to be set; only mode 1 reports 0 pages for a null list.
        switch (mode) {
            case 0:
                return this.items.size();
            case 1: {
                ArrayList arrayList = this.items;
                return arrayList == null ? 0 : arrayList.size();
            }
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // A null entry, or any role other than "user" (compared case-insensitively, so
                // "USER" also counts), yields type 0, the bot layout; a user message yields 1.
                return this.items.get(position) != null
                        && ((ChatModel) this.items.get(position)).getRole().equalsIgnoreCase("user") ? 1 : 0;
            default:
                // Page and option lists use a single view type.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (mode) {
            case 0:
                // Type 0 rows were created as BotMessageViewHolder by onCreateViewHolder, so this
                // cast matches the view type.
                if (getItemViewType(position) == 0) {
                    BotMessageViewHolder botHolder = (BotMessageViewHolder) holder;
                    ChatModel model = (ChatModel) this.items.get(position);
                    ((TextView) botHolder.binding.c).setText(model.getContent());
                    // The three buttons get listeners on the same message with action indexes 0, 1
                    // and 2, and that index is what tells the actions apart.
                    Sc binding = botHolder.binding;
                    ((ImageView) binding.b).setOnClickListener(new ChatMessageActionListener(this, model, 0));
                    ((ImageView) binding.n).setOnClickListener(new ChatMessageActionListener(this, model, 1));
                    ((ImageView) binding.i).setOnClickListener(new ChatMessageActionListener(this, model, 2));
                } else {
                    // User messages show only their text and get no action buttons.
                    UserMessageViewHolder userHolder = (UserMessageViewHolder) holder;
                    ChatModel model = (ChatModel) this.items.get(position);
                    ((TextView) userHolder.binding.b).setText(model.getContent());
                }
                return;
            case 1: {
                final FileViewHolder fileViewHolder = (FileViewHolder) holder;
                ImageRef model = (ImageRef) this.items.get(position);
                TextView textView = fileViewHolder.nameText;
                ImageView imageView = fileViewHolder.badge;

                imageView.setImageURI(model.uri);
                // The label is the model's height field plus one, so a height of 0 displays "1".
                textView.setText(String.valueOf(model.height + 1));

                // The three click targets share the row position with actions 0, 1 and 2; the
                // position is captured at bind time, so it is correct only until the list changes
                // and the row is rebound.
                fileViewHolder.badge.setOnClickListener(new PageActionListener(this, position, 0));
                fileViewHolder.thumbnail.setOnClickListener(new PageActionListener(this, position, 1));
                fileViewHolder.layout.setOnClickListener(new PageActionListener(this, position, 2));
                return;
            }
            default: {
                OptionViewHolder optionHolder = (OptionViewHolder) holder;
                OptionItem option = (OptionItem) this.items.get(position);
                optionHolder.binding.icon.setImageResource(option.iconRes);
                optionHolder.binding.title.setText(option.title);
                // The option listener receives the OptionItem itself with action code 11 rather
                // than a row position.
                optionHolder.itemView.setOnClickListener(new MultiActionListener(11, this, option));
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0: {
                // Any view type other than 1 gets the bot layout, matching type 0 from
                // getItemViewType.
                if (viewType != 1) {
                    View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558538, parent, false);
                    // missingId tracks the child being looked up, so the exception names the first
                    // required view that is absent; each lookup runs only after the previous one
                    // succeeded.
                    int missingId = 2131362225;
                    ImageView firstButton = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362225);
                    if (firstButton != null) {
                        missingId = 2131362229;
                        ImageView secondButton = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362229);
                        if (secondButton != null) {
                            missingId = 2131362265;
                            ImageView thirdButton = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362265);
                            if (thirdButton != null) {
                                missingId = 2131362788;
                                TextView messageText = (TextView) ViewBindingHelper.findChildViewById(view, 2131362788);
                                if (messageText != null) {
                                    LinearLayout layout = (LinearLayout) view;
                                    Sc binding = new Sc(layout, firstButton, secondButton, thirdButton, messageText, 5);
                                    BotMessageViewHolder botHolder = new BotMessageViewHolder(layout);
                                    botHolder.binding = binding;
                                    return botHolder;
                                }
                            }
                        }
                    }
                    // Reaching this point means a required child was null; failing at creation
                    // keeps later binds from touching null views.
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                }
                // User rows need only the message text view.
                View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558539, parent, false);
                TextView messageText = (TextView) ViewBindingHelper.findChildViewById(view, 2131362788);
                if (messageText == null) {
                    throw new NullPointerException(
                            "Missing required view with ID: ".concat(view.getResources().getResourceName(2131362788)));
                }
                LinearLayout layout = (LinearLayout) view;
                b1.d_2 binding = new b1.d_2(layout, messageText);
                UserMessageViewHolder userHolder = new UserMessageViewHolder(layout);
                userHolder.binding = binding;
                return userHolder;
            }
            case 1: {
                View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558555, parent, false);
                // Page rows fill the holder's fields directly by findViewById, without the
                // child-by-child required-view check used for the other layouts.
                FileViewHolder fileViewHolder = new FileViewHolder(view);
                fileViewHolder.badge = (ImageView) view.findViewById(2131362271);
                fileViewHolder.nameText = (TextView) view.findViewById(2131362794);
                fileViewHolder.thumbnail = (ImageView) view.findViewById(2131362224);
                fileViewHolder.layout = (LinearLayout) view.findViewById(2131362323);
                return fileViewHolder;
            }
            default: {
                View view = com.google.android.gms.internal.play_billing.f0_2.c(parent, 2131558560, parent, false);
                int missingId = 2131362254;
                // The first and third lookups only check that those children exist; only the icon
                // and title go into the ItemBinding.
                if (ViewBindingHelper.findChildViewById(view, 2131362254) != null) {
                    missingId = 2131362272;
                    ImageView icon = (ImageView) ViewBindingHelper.findChildViewById(view, 2131362272);
                    if (icon != null) {
                        missingId = 2131362368;
                        if (ViewBindingHelper.findChildViewById(view, 2131362368) != null) {
                            missingId = 2131362822;
                            TextView title = (TextView) ViewBindingHelper.findChildViewById(view, 2131362822);
                            if (title != null) {
                                LinearLayout layout = (LinearLayout) view;
                                ItemBinding binding = new ItemBinding(layout, icon, title);
                                OptionViewHolder optionHolder = new OptionViewHolder(layout);
                                optionHolder.binding = binding;
                                return optionHolder;
                            }
                        }
                    }
                }
                throw new NullPointerException(
                        "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    /**
     * Builds an option list for one category and fixes mode 2, so rows are bound as options and
     * clicks go through MultiActionListener.
     */
    public MultiTypeItemAdapter(androidx.fragment.app.FragmentActivity activity, int category, PositionCallback callback) {
        super();
        this.mode = 2;
        this.callback = callback;
        if (MyApplication.getInstance().isPremiumPurchased()) {
            MyApplication application = MyApplication.instance;
            MyApplication application1 = MyApplication.instance;
            MyApplication application2 = MyApplication.instance;
            MyApplication application3 = MyApplication.instance;
            MyApplication application4 = MyApplication.instance;
            MyApplication application5 = MyApplication.instance;
            MyApplication application6 = MyApplication.instance;
            MyApplication application7 = MyApplication.instance;
            MyApplication application8 = MyApplication.instance;
            MyApplication application9 = MyApplication.instance;
            MyApplication application10 = MyApplication.instance;
            MyApplication application11 = MyApplication.instance;
            MyApplication application12 = MyApplication.instance;
            MyApplication application13 = MyApplication.instance;
            MyApplication application14 = MyApplication.instance;
        }

        // Category 1 gives option ids 1 to 6, category 2 gives 7 to 15, and any other value gives
        // ids 9, 10, 12 and 16, reusing three category 2 entries with the same icons and titles.
        if (category == 1) {
            this.items = new ArrayList();
            // Each OptionItem takes an id, a drawable resource and a title resolved from the
            // activity's strings at construction, so titles follow the locale in effect at that
            // moment.
            this.items.add(new OptionItem(1, 2131231485, activity.getString(2131952318)));
            this.items.add(new OptionItem(2, 2131231493, activity.getString(2131952319)));
            this.items.add(new OptionItem(3, 2131231495, activity.getString(2131952320)));
            this.items.add(new OptionItem(4, 2131231481, activity.getString(2131952321)));
            this.items.add(new OptionItem(5, 2131231484, activity.getString(2131952322)));
            this.items.add(new OptionItem(6, 2131231490, activity.getString(2131952323)));
        } else if (category == 2) {
            this.items = new ArrayList();
            this.items.add(new OptionItem(7, 2131231492, activity.getString(2131952325)));
            this.items.add(new OptionItem(8, 2131231487, activity.getString(2131952326)));
            this.items.add(new OptionItem(9, 2131231482, activity.getString(2131952327)));
            this.items.add(new OptionItem(10, 2131231489, activity.getString(2131952328)));
            this.items.add(new OptionItem(11, 2131231479, activity.getString(2131952329)));
            this.items.add(new OptionItem(12, 2131231483, activity.getString(2131952330)));
            this.items.add(new OptionItem(13, 2131231486, activity.getString(2131952331)));
            this.items.add(new OptionItem(14, 2131231494, activity.getString(2131952332)));
            this.items.add(new OptionItem(15, 2131231491, activity.getString(2131952333)));
        } else {
            this.items = new ArrayList();
            this.items.add(new OptionItem(9, 2131231482, activity.getString(2131952327)));
            this.items.add(new OptionItem(10, 2131231489, activity.getString(2131952328)));
            this.items.add(new OptionItem(12, 2131231483, activity.getString(2131952330)));
            this.items.add(new OptionItem(16, 2131231488, activity.getString(2131952334)));
        }
    }
}
