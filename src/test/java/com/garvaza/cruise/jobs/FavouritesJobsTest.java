package com.garvaza.cruise.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.activity.UserCollectionActivity;
import com.garvaza.cruise.base.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @Rule
    public final TestBackend backend = new TestBackend();

    /** Signs the user in and opens 我的收藏 from the "me" tab, waiting for the first page to be answered. */
    private static UserCollectionActivity openFavourites(String user) throws Exception {
        BaseApplication.getInstance().login(user);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_layout_wallet).performClick();
        shadowOf(main).getNextStartedActivity();
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        final UserCollectionActivity favourites = Robolectric.buildActivity(UserCollectionActivity.class, intent).setup().get();
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return favourites;
    }

    private static List<View> rows(UserCollectionActivity favourites) {
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.mongov);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.title) != null) rows.add(list.getChildAt(i));
        return rows;
    }

    /** Pulls up for more and waits until the list says the load is complete (its footer hides). */
    private static void loadMore(final UserCollectionActivity favourites) throws Exception {
        final RecyclerView list = (RecyclerView) favourites.findViewById(R.id.mongov);
        rows(favourites);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestBackend.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                rows(favourites);
                View footer = list.getLayoutManager().findViewByPosition(list.getAdapter().getItemCount() - 1);
                return footer != null && footer.getVisibility() == View.GONE;
            }
        });
    }

    @Test
    public void favouritesListLoadsMoreAndOpensRoute() throws Exception {
        UserCollectionActivity favourites = openFavourites("1");
        assertEquals(1, rows(favourites).size());
        loadMore(favourites);
        assertEquals(1, rows(favourites).size());
        assertEquals(View.GONE, favourites.findViewById(R.id.lecture_empty_view).getVisibility());
        rows(favourites).get(0).performClick();
        assertEquals(1, shadowOf(favourites).getNextStartedActivity().getIntExtra("TAG_IDENT_GOODS", 0));
    }

    /** A user without favourites sees the empty view. */
    @Test
    public void noFavouritesShowsEmptyView() throws Exception {
        UserCollectionActivity favourites = openFavourites("2");
        assertEquals(0, rows(favourites).size());
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.lecture_empty_view).getVisibility());
    }
}
