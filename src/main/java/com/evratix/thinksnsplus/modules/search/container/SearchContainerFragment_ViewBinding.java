/*
 * Binds the search container fragment's views: the constructor looks up four views in the given
 * root, assigns them to the fragment's fields and wires the cancel view's clicks to onViewClicked,
 * and unbind reverses all of this. A binding is used once, since unbind clears its target and a
 * second call throws.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksns.chat.R;

public class SearchContainerFragment_ViewBinding<T extends SearchContainerFragment> implements Unbinder {
    public T target;

    /**
     * Kept so unbind can remove the click listener it installed, because the fragment's own field
     * for this view is cleared first.
     */
    public View cancelView;

    @UiThread
    public SearchContainerFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
        view = Utils.findRequiredView(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle' and method 'onViewClicked'");
        target.mFragmentInfoSearchCancle = Utils.castView(view, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
        cancelView = view;
        // The debouncing listener drops a click that arrives right after another one, so a double
        // tap on cancel calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These two views are resolved through the main module's R class
        target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the check and the field clearing use one reference; a null target
        // means unbind has already run.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mFragmentInfoSearchEdittext = null;
        target.mFragmentInfoSearchCancle = null;
        target.mFragmentInfoSearchContainer = null;
        target.mFragmentContainer = null;

        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
