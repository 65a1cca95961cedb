package com.evratix.thinksnsplus.modules.search.action;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.typelist.SearchDynamicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {
    @Test
    public void theImeSearchGoesToTheShownTabAndToEachTabShownAfter() {
        String kw = SearchTests.word("hu");
        SearchTests.signIn("amy" + kw);
        SearchTests.team("band " + kw);
        SearchTests.team("solo" + kw.length());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        SearchAllActivity.Companion.start(home);
        SearchAllActivity all = (SearchAllActivity) AppTestHelper.next(home);
        EditText box = all.findViewById(R.id.fragment_info_search_edittext);
        box.setText(kw);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Fragment feeds = page(all, SearchDynamicListFragment.class);
        GroupListFragment groups = page(all, GroupListFragment.class);
        waitFor(() -> visibleTexts(feeds.getView()).contains("没有搜索到\"" + kw + "\"相关内容"));
        assertNull(groups.getKeyWord());

        ((ViewPager) all.findViewById(R.id.vp_fragment)).setCurrentItem(3);
        waitFor(() -> !visibleTexts(groups.getView()).contains("solo" + kw.length()));
        assertEquals(kw, groups.getKeyWord());
        assertTrue(visibleTexts(groups.getView()).contains("band " + kw));
        assertFalse(visibleTexts(groups.getView()).contains("没有搜索到\"" + kw + "\"相关内容"));
    }

    private static <T extends Fragment> T page(SearchAllActivity all, Class<T> type) {
        for (Fragment f : all.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }
}
