/*
 * Hosts a search box above one child page, which SearchActionActivity.createSearchFragment picks
 * from the same arguments. initView adds the child once. After that, each edit to the box is
 * trimmed and passed to the child in the container, if it implements ISearchListener. The opening
 * keyword is set into the box in a posted runnable, so it reaches the child through the same text
 * watcher as typed text.
 */
package com.evratix.thinksnsplus.modules.search.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.search.ISearchListener;
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity;

/**
 * A search box over one child search page (chosen by SearchActionActivity from the arguments): every text typed
 * goes to the child; the first is the keyword the screen was opened with. Cancel closes the screen.
 */
public class SearchContainerFragment extends TSFragment<IBasePresenter> {
    /**
     * These views must be bound before initView, which uses the edit text directly.
     */
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;
    FrameLayout mFragmentContainer;

    public static SearchContainerFragment newInstance(Bundle args) {
        SearchContainerFragment fragment = new SearchContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        // Skips the add when a child already exists, for example one the child fragment manager
        // restored, so a second page is not stacked in the container.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, SearchActionActivity.Companion.createSearchFragment(args)).commit();
        }
        mFragmentInfoSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The child is looked up on every edit rather than cached, so a restored child
                // still gets the text.
                Fragment child = getChildFragmentManager().findFragmentById(R.id.fragment_container);
                if (child instanceof ISearchListener) {
                    ((ISearchListener) child).onEditChanged(s.toString().trim());
                }
            }
        });
        // This is empty when the screen was opened by startSearch, which sets only the type.
        String keyword = args.getString(SearchActionActivity.KEY_KEYWORD, "");
        // once the child page has its view
        mFragmentInfoSearchEdittext.post(() -> {
            mFragmentInfoSearchEdittext.setText(keyword);
            // Puts the cursor at the end so that typing extends the keyword.
            mFragmentInfoSearchEdittext.setSelection(keyword.length());
        });
    }

    /**
     * Only the cancel view is handled; other clicks are ignored.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.fragment_info_search_cancle) {
            mActivity.finish();
        }
    }
}
