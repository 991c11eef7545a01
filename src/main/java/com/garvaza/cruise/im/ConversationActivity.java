/*
 * Hosts the IM conversation list and wires the header: tapping the title closes the screen and the
 * right-hand text opens NotifActivity. setupViews reuses a ConversationListFragment already
 * attached to main_layout, so one restored after recreation is not added twice; otherwise it
 * creates one, passes it the intent's extras and adds it.
 */
package com.garvaza.cruise.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.pro.user.notif.NotifActivity;

import io.jchat.android.activity.ConversationListFragment;

public class ConversationActivity extends FragmentActivity implements View.OnClickListener{

	ConversationListFragment fragment;
	private TextView titleView;
	
	private void setupViews() {
		if (getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof ConversationListFragment) {
			fragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.main_layout);
		} else {
			fragment = new ConversationListFragment();
			fragment.setArguments(this.getIntent().getExtras());
			
			getSupportFragmentManager().beginTransaction().add(R.id.main_layout, fragment).show(fragment).commit();
		}
		
		titleView = (TextView) findViewById(R.id.header_main_title);
		titleView.setText("会话列表");
		titleView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConversationActivity.this.finish();
			}
		});
		findViewById(R.id.right_txt).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),NotifActivity.class);
				ConversationActivity.this.startActivity(intent);
			}
		});
	}
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setupViews must run after setContentView, because it looks up main_layout and the header
		// views in this layout.
		setContentView(R.layout.chat_main_layout);
		setupViews();
	}

}
