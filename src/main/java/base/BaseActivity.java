package base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.LocaleAwareActivity;

/**
 * A screen on a data-bound layout and a ViewModel: the layout is bound, the view model is made,
 * then initViews and setupObservers run, in that order.
 */
public abstract class BaseActivity<B extends ViewDataBinding, VM extends ViewModel> extends LocaleAwareActivity {
    public B binding;
    public VM model;

    public abstract int getLayoutId();

    public abstract Class<VM> getViewModelClass();

    public abstract void setupObservers();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        model = new ViewModelProvider(this).get(getViewModelClass());
        initViews();
        setupObservers();
    }
}
