/*
 * Fragment showing the departure port and the daily itinerary of a cruise route. onCreateView
 * binds the views through initView, then callers supply data through showPort, which loads the
 * port photo, remark and city, and showRoute, which loads the route photo and fills the inner
 * list. Both methods write to the bound view fields, so they work only once the view exists.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.adapter.DailyRouteAdapter;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.DepartPortModel;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.widget.InnerListView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class RoutePortFragment extends BaseFragment {
	private ImageView routeImage;
	private InnerListView routeList;
	private ImageView portImage;
	private TextView portCity;
	private TextView portRemark;


	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		routeImage = (ImageView) view.findViewById(R.id.cruise_img_route_route);
		routeList = (InnerListView) view.findViewById(R.id.cruise_ilv_route);
		portImage = (ImageView) view.findViewById(R.id.cruise_img_route_port);
		portRemark = (TextView) view
				.findViewById(R.id.cruise_txt_route_port_remark);
		portCity = (TextView) view.findViewById(R.id.cruise_txt_route_port_city);
	}

	public void showPort(DepartPortModel info) {

		// The shared ImageLoader singleton loads the photo asynchronously, so it may appear after
		// the text views below are already filled.
		ImageLoader.getInstance().displayImage(info.getPort_photo(),
				portImage, ImageConstants.OPTIONS_LOADING_ICON,
				new ScaleTypeImageListener());

		byte[] data;

		// the port remark arrives as Base64-encoded HTML
		data = Base64.decode(info.getPort_remark(), Base64.DEFAULT);
		String remark = new String(data);
		CharSequence chars = Html.fromHtml(remark);
		// Converting the parsed result to a String drops all styling, and trim removes surrounding
		// whitespace, such as the newlines fromHtml adds after block tags like p.
		String erroTxt = chars.toString().trim();
		portRemark.setText(erroTxt);
		portCity.setText(info.getPort_city());
	}

	public void showRoute(RouteModel.DataBean info) {
		String image = info.getRoute_photo();

		ImageLoader.getInstance().displayImage(image, routeImage,
				ImageConstants.OPTIONS_LOADING_ICON,
				new ScaleTypeImageListener());

		// A new adapter replaces any earlier one, so calling showRoute again rebuilds the list
		// from the new route's data.
		DailyRouteAdapter adapter = new DailyRouteAdapter(getActivity(), info);
		routeList.setAdapter(adapter);
	}

	@Override
	protected void initListener() {
		super.initListener();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.fragment_route_port, container,
				false);
		initView(view);
		initData();
		initListener();
		return view;
	}

}
