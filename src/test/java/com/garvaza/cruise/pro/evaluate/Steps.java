package com.garvaza.cruise.pro.evaluate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.TestBackend;
import com.garvaza.cruise.pro.evaluate.write.ListActivity;

import org.robolectric.Robolectric;

import java.util.Map;

/** Steps the review tests share: follow a tap to the screen it starts, choose in a picker, read texts. */
public final class Steps {
    private Steps() {
    }

    public static Intent started(Activity host, Class<?> screen) {
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Taps the view, chooses the entry with this text in the list picker it opens and hands the choice back. */
    public static void pick(Activity host, View tap, String choice) throws Exception {
        tap.performClick();
        Intent started = started(host, ListActivity.class);
        ListActivity picker = Robolectric.buildActivity(ListActivity.class, started).setup().get();
        final ListView list = (ListView) picker.findViewById(R.id.list);
        TestBackend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int at = 0;
        while (!choice.equals(((Map<?, ?>) list.getAdapter().getItem(at)).get("map"))) at++;
        list.performItemClick(null, at, at);
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The row of a review list, after the list has been laid out. */
    public static View row(View parent, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) parent.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }
}
