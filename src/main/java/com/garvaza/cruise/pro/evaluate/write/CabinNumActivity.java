/*
 * Lets the user pick a cabin type from a fixed list of four and enter a cabin number, then returns
 * both to the caller. CabinTypeClickListener stores the tapped type in selectedCabinType.
 * CabinNumSubmitListener reads that field together with the number input and either shows a prompt
 * or sets the result and finishes. CabinNumBackListener finishes with no result.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.SingleChoiceAdapter;
import com.garvaza.cruise.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CabinNumActivity extends BaseActivity {

    /**
     * Null until a row is tapped; CabinNumSubmitListener treats null as no type chosen.
     */
    String selectedCabinType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cabin_num);

        TextView titleView = (TextView)findViewById(R.id.pageTitleTextView);
        ImageButton backButton = (ImageButton)findViewById(R.id.pageToggleButton);
        Button btn = (Button)findViewById(R.id.commentButton);
        btn.setVisibility(View.VISIBLE);
        // The layout's commentInput view is used here to take the cabin number.
        EditText cabinNumInput = (EditText)findViewById(R.id.commentInput);

        backButton.setOnClickListener(new CabinNumBackListener(this));

        String action = getIntent().getStringExtra("action");
        String param = getIntent().getStringExtra("param");

        titleView.setText("舱房房型");
        ListView listView = (ListView)findViewById(R.id.listView);
        // List order sets the row positions that CabinTypeClickListener maps back to type strings.
        List<String> types = new ArrayList<>();
        types.add("内舱房");
        types.add("海景房");
        types.add("阳台房");
        types.add("套房");
        SingleChoiceAdapter adapter = new SingleChoiceAdapter(this, types);
        adapter.setNormalColor(0xFFFFFFFF);
        // Normal and selected colours are the same white.
        adapter.setSelectedColor(0xFFFFFFFF);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CabinTypeClickListener(this, types, adapter));
        btn.setOnClickListener(new CabinNumSubmitListener(this, cabinNumInput));
    }

}
