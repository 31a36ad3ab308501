/*
 * Holds ten view references, each final and set once by the constructor, and offers two static
 * checks that need no instance. The checks return nothing, so a caller that passes one simply goes
 * on with its own value.
 */
package common;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * One class in two roles: the AI writing screen's binding (message input, back and send buttons,
 * suggestion chips, footer, loading animation, scroll view, chat list, empty text), and argument
 * checks that fail with the usual exceptions.
 */
public final class Preconditions {
    public final RelativeLayout root;
    public final EditText messageInput;
    public final ImageView backButton;
    public final ImageView sendButton;
    public final LinearLayout chipsLayout;
    public final LinearLayout footerLayout;
    public final LottieAnimationView lottieLoading;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView chatList;
    public final TextView emptyText;

    /**
     * Stores each view as passed, with no null checks, so a missing view only shows up when a
     * caller reads its field.
     */
    public Preconditions(RelativeLayout root, EditText messageInput, ImageView backButton, ImageView sendButton,
            LinearLayout chipsLayout, LinearLayout footerLayout, LottieAnimationView lottieLoading,
            NestedScrollView nestedScrollView, RecyclerView chatList, TextView emptyText) {
        this.root = root;
        this.messageInput = messageInput;
        this.backButton = backButton;
        this.sendButton = sendButton;
        this.chipsLayout = chipsLayout;
        this.footerLayout = footerLayout;
        this.lottieLoading = lottieLoading;
        this.nestedScrollView = nestedScrollView;
        this.chatList = chatList;
        this.emptyText = emptyText;
    }

    /**
     * Throws an IllegalStateException with no message when state is false; true returns at once.
     */
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    /**
     * Throws a NullPointerException with the text null reference when value is null; any other
     * object, of any type, passes.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }
}
