package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.pro.home.route.SearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    private static SearchActivity openSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.search).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static List<View> results(SearchActivity search) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.xrecyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.title) != null) rows.add(list.getChildAt(i));
        return rows;
    }

    private static void search(final SearchActivity search, String keyword, final int results) throws Exception {
        ((EditText) search.findViewById(R.id.searchInput)).setText(keyword);
        search.findViewById(R.id.searchButton).performClick();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) search.findViewById(R.id.xrecyclerview)).getAdapter() != null
                        && results(search).size() == results;
            }
        });
    }

    @Test
    public void keywordSearchFindsRouteAndOpensIt() throws Exception {
        SearchActivity search = openSearch();
        search(search, "日韩", 1);
        assertEquals(View.GONE, search.findViewById(R.id.emptyViewLayout).getVisibility());
        results(search).get(0).performClick();
        assertEquals(1, shadowOf(search).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /** History keeps the last five keywords, newest first, and survives the screen; clearing empties it; the clear button empties the input. */
    @Test
    public void historyKeepsLastFiveAndClears() throws Exception {
        SearchActivity search = openSearch();
        for (String keyword : new String[] {"日韩", "东南亚", "地中海", "北辰", "蔚蓝", "邮轮"}) {
            ((EditText) search.findViewById(R.id.searchInput)).setText(keyword);
            search.findViewById(R.id.searchButton).performClick();
        }

        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        again.findViewById(R.id.searchInput).performClick();
        ListView history = (ListView) again.findViewById(R.id.suggestionList);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < history.getAdapter().getCount(); i++) shown.add((String) history.getAdapter().getItem(i));
        assertEquals(Arrays.asList("邮轮", "蔚蓝", "北辰", "地中海", "东南亚"), shown);

        again.findViewById(R.id.clearHistoryText).performClick();
        again.findViewById(R.id.searchInput).performClick();
        assertEquals(0, ((ListView) again.findViewById(R.id.suggestionList)).getAdapter().getCount());

        again.findViewById(R.id.clearButton).performClick();
        assertEquals("", ((TextView) again.findViewById(R.id.searchInput)).getText().toString());
    }
}
