/*
 * Shows the last guide page. It loads the final guide image into the shared frag_guide layout and
 * also shows the start button. Tapping the button opens MainActivity and finishes the hosting
 * activity, so the guide is left behind.
 */
package com.garvaza.cruise.pro.general.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.activity.MainActivity;
import com.garvaza.cruise.base.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GuideLastFragment extends BaseFragment {

    /**
     * Needs the view from onCreateView, so it is called from onViewCreated.
     */
    private void showGuideImageWithStart() {
        ImageView imageView = (ImageView) getView().findViewById(R.id.image);
        ImageLoader.getInstance().displayImage("assets://guide/guide03.jpg", imageView);
        Button button = (Button) getView().findViewById(R.id.start);
        // Only this page changes the start button's visibility; the other pages use the same
        // layout without touching it.
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startActivity(new Intent(getActivity(), MainActivity.class));
                // Finishing the host activity means Back from MainActivity does not return to the
                // guide.
                getActivity().finish();
            }
        });
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_guide, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGuideImageWithStart();
    }
}
