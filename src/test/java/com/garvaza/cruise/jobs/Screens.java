package com.garvaza.cruise.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;

import java.util.ArrayList;
import java.util.List;

/** What the job tests read off the screens. */
public final class Screens {

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lays out the list (1000 x 5000 px) so its rows exist. */
    public static RecyclerView laidOut(Activity screen, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** The route rows (route_group_item) of a list, top to bottom. */
    public static List<View> rows(Activity screen, int listId) {
        RecyclerView list = laidOut(screen, listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.title) != null) rows.add(list.getChildAt(i));
        return rows;
    }

    public static List<String> titles(Activity screen, int listId) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(screen, listId)) titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        return titles;
    }

    /** The screen last started for a result (Robolectric records it in both of its lists). */
    public static Intent startedForResult(Activity from) {
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }
}
