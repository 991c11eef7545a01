/*
 * A single-field text editor that is started with an "action" extra and reports back through
 * setResult. For the nickname or address action, onCreate sets the matching title and calls
 * setupEditor. setupEditor pre-fills the field from the "draft" extra, then reveals the top-right
 * button. That button returns the typed text as "result" and the code as "position" with
 * RESULT_OK. The return button finishes with RESULT_CANCELED instead.
 */
package com.garvaza.cruise.pro.user.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseActivity;

import java.io.Serializable;

public class EditActivity extends BaseActivity {
    private ListView listView;

    private void setupEditor(final int requestCode) {
        // Optional pre-fill, and when the extra is absent the field keeps its layout default.
        final String draft = getIntent().getStringExtra("draft");

        final LinearLayout layout = (LinearLayout) findViewById(R.id.text_layout);
        final EditText text = (EditText) findViewById(R.id.edit_text);
        if (draft != null) {
            text.setText(draft);
        }
        final Button button = (Button) findViewById(R.id.btn_top_right);
        button.setVisibility(View.VISIBLE);

        // The text layout is shown and the list view hidden, so the screen works as a one-field
        // editor.
        layout.setVisibility(View.VISIBLE);
        listView = (ListView) findViewById(R.id.list_view);
        listView.setVisibility(View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String content = text.getText().toString();
                if (content != null) {
                    Intent intent = new Intent();
                    intent.putExtra("result", content);
                    // Echoes the requestCode argument, which both callers in onCreate pass as 0.
                    intent.putExtra("position", requestCode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);
        TextView txtTitle = (TextView) findViewById(R.id.view_title);

        ImageButton ibtnReturn = (ImageButton) findViewById(R.id.btn_return);
        ibtnReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling attaches no Intent, so the caller receives no result data.
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

        // Any other action, or none, leaves the title unset and never shows the editor or its
        // confirm button.
        String action = getIntent().getStringExtra("action");
        if ("nickname".equals(action)) {
            txtTitle.setText("编辑昵称");
            setupEditor(0);
        } else if ("address".equals(action)) {
            txtTitle.setText("编辑常驻地址");
            setupEditor(0);
        }
    }

    /**
     * Holds a year and a month, and implementing Serializable lets it be put into an Intent or
     * Bundle extra. Its constructor is package-private.
     */
    public static class DateHolder implements Serializable {
        public int year;
        public int month;

        DateHolder(int year, int month) {
            this.year = year;
            this.month = month;
        }
    }
}
