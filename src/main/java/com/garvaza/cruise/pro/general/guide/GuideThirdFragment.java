/*
 * Shows the third guide page. It inflates the shared frag_guide layout and, in onViewCreated,
 * loads the corresponding image from assets through Universal Image Loader into the page's
 * ImageView.
 */
package com.garvaza.cruise.pro.general.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GuideThirdFragment extends BaseFragment {
    /**
     * Only valid once the fragment's view exists, hence the call from onViewCreated.
     */
    private void showGuideImage() {
        ImageView imageView = (ImageView) getView().findViewById(R.id.image);
        ImageLoader.getInstance().displayImage("assets://guide/guide02.jpg", imageView);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false since the pager's fragment manager inserts the view.
        return inflater.inflate(R.layout.frag_guide, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGuideImage();
    }
}
