/*
 * Robolectric tests of the search-all pager. `searchAll` opens the pager, types a keyword and
 * fires the keyboard's search action. `page` finds a tab's fragment among the container's child
 * fragments. The tests check that the keyword reaches the tab shown at search time and, later,
 * each tab as it is shown, and that the feed and information tabs list what they find.
 */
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
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity;
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment;
import com.evratix.thinksnsplus.modules.infomation.search.SearchInfoListFragment;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.typelist.SearchDynamicListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SearchAllActivityTest {
    @Test
    public void theImeSearchGoesToTheShownTabAndToEachTabShownAfter() {
        // `word` appends a counter, so the keyword is unique across tests; for example "hu123".
        String kw = SearchTests.word("hu");
        SearchTests.signIn("amy" + kw);
        SearchTests.team("band " + kw);
        // This team's name holds only the keyword's length, such as "solo5" for "hu123", so it
        // never matches and must be filtered out.
        SearchTests.team("solo" + kw.length());
        SearchAllActivity all = searchAll(kw);
        Fragment feeds = page(all, SearchDynamicListFragment.class);
        GroupListFragment groups = page(all, GroupListFragment.class);
        // The feed tab is shown at search time and gets the keyword, so it shows its no-result
        // message. The groups tab has not been shown yet, so its keyword is still null.
        waitFor(() -> visibleTexts(feeds.getView()).contains("没有搜索到\"" + kw + "\"相关内容"));
        assertNull(groups.getKeyWord());

        ((ViewPager) all.findViewById(R.id.vp_fragment)).setCurrentItem(3);
        // Switching to page 3 hands the keyword to the groups tab. The test waits until the
        // non-matching team disappears from it.
        waitFor(() -> !visibleTexts(groups.getView()).contains("solo" + kw.length()));
        assertEquals(kw, groups.getKeyWord());
        assertTrue(visibleTexts(groups.getView()).contains("band " + kw));
        // The groups tab found a match, so it must not show the empty message.
        assertFalse(visibleTexts(groups.getView()).contains("没有搜索到\"" + kw + "\"相关内容"));
    }

    /** A found post shows its author and text; a tap opens its detail. */
    @Test
    public void theFeedPageShowsAFoundPostAndOpensItsDetail() {
        String kw = SearchTests.word("soup");
        SearchTests.signIn("amy" + kw);
        AppTestHelper.postFeed("hot " + kw);
        SearchAllActivity all = searchAll(kw);
        View feeds = page(all, SearchDynamicListFragment.class).getView();
        waitFor(() -> visibleTexts(feeds).containsAll(Arrays.asList("amy" + kw, "hot " + kw)));
        SearchTests.row(feeds.findViewById(R.id.rv_search_list), "hot " + kw).performClick();
        // `AppTestHelper.next` returns the activity that the tap started.
        Activity detail = AppTestHelper.next(all);
        assertTrue(detail instanceof DetailActivity);
        waitFor(() -> visibleTexts(detail.getWindow().getDecorView()).contains("hot " + kw));
    }

    /** The information page finds the server's articles by keyword and shows their titles. */
    @Test
    public void theInformationPageShowsTheArticlesFound() {
        String kw = SearchTests.word("stew");
        SearchTests.signIn("amy" + kw);
        // The title is upper-cased, so the information search is expected to match the lower-case
        // keyword regardless of case.
        AppTestHelper.server().articles.add(Collections.singletonMap("title", "Slow " + kw.toUpperCase()));
        SearchAllActivity all = searchAll(kw);
        ((ViewPager) all.findViewById(R.id.vp_fragment)).setCurrentItem(1);
        View info = page(all, SearchInfoListFragment.class).getView();
        waitFor(() -> visibleTexts(info).contains("Slow " + kw.toUpperCase()));
    }

    /** The search-all pager, opened and searched for the keyword. */
    private static SearchAllActivity searchAll(String kw) {
        // A plain activity is the launcher, so `next(home)` yields the search-all screen that
        // `start` opened.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchAllActivity.Companion.start(home);
        SearchAllActivity all = (SearchAllActivity) AppTestHelper.next(home);
        EditText box = all.findViewById(R.id.fragment_info_search_edittext);
        box.setText(kw);
        // Search runs on the editor's search action, not on typing alone, so setting the text
        // without this call would not search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return all;
    }

    private static <T extends Fragment> T page(SearchAllActivity all, Class<T> type) {
        // The pages are child fragments of the container fragment, so only pages the pager has
        // created can be found. A missing page fails with an `AssertionError` naming the type.
        for (Fragment f : all.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type);
    }
}
