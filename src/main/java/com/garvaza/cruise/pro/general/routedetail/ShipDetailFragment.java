/*
 * Fills the ship section of the route detail screen. onCreateView inflates the layout and binds
 * the fixed views through initView; the owner then calls setShip, showShipInfo and showAlbums with
 * loaded models. showShipInfo renders the name, the decoded remark, the specs and the review
 * score, and wires ReviewClickListener. showAlbums loads up to four album thumbnails and gives
 * each slot a listener; all four listeners share one albums list and one thumbUrls list.
 * showAlbums reads the ident from ship when it runs, so setShip must come first.
 */
package com.garvaza.cruise.pro.general.routedetail;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.RouteAlbumsModel;
import com.garvaza.cruise.model.RouteModel;
import com.garvaza.cruise.model.RouteShipModel;
import com.garvaza.cruise.util.ImageConstants;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.garvaza.cruise.util.ScaleTypeListener;
import com.garvaza.cruise.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShipDetailFragment extends BaseFragment{

    private ImageView shipPhotoView;
    private TextView shipNameView;
    private TextView aliasView;
    private TextView shipRemarkView;
    private TextView tonnageView;
    private TextView longnessView;
    private TextView broadnessView;
    private TextView speedView;
    private TextView highnessView;
    private TextView passengerView;
    private TextView firstVoyageView;
    private TextView roomCapacityView;

    /**
     * Set by setShip and read only by showAlbums, for its ident.
     */
    private RouteShipModel ship;

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        shipPhotoView = (ImageView) view.findViewById(R.id.shipPhotoView);
        shipNameView = (TextView) view.findViewById(R.id.shipNameView);
        aliasView = (TextView) view.findViewById(R.id.aliasView);
        shipRemarkView = (TextView) view.findViewById(R.id.shipRemarkView);
        tonnageView = (TextView) view.findViewById(R.id.tonnageView);
        longnessView = (TextView) view.findViewById(R.id.longnessView);
        broadnessView = (TextView) view.findViewById(R.id.broadnessView);
        speedView = (TextView) view.findViewById(R.id.speedView);
        highnessView = (TextView) view.findViewById(R.id.highnessView);
        passengerView = (TextView) view.findViewById(R.id.passengerView);
        firstVoyageView = (TextView) view.findViewById(R.id.firstVoyageView);
        roomCapacityView = (TextView) view.findViewById(R.id.roomCapacityView);
    }

    /**
     * 显示相册列表
     * @param model
     */
    public void showAlbums(RouteAlbumsModel model) {
        // Falls back to "0" when setShip has not run yet. The value is copied into the listeners
        // now, so a later setShip does not change it.
        String shipIdent = "0";
        if (ship != null) {
            shipIdent = ship.getIdent();
        }

        // Raw list, with each element cast to RouteAlbumsModel.DataBean below. Its order decides
        // the slot: index 0 goes to the environment view, 1 to dining, 2 to entertainment and 3 to
        // public service.
        final List albums = model.getData();
        final List<ImageView> imageViews = new ArrayList<>();
        // getView() is the root returned by onCreateView, so this method works only after that
        // view exists.
        imageViews.add((ImageView) getView().findViewById(R.id.ivEnvironmentAlbum));
        imageViews.add((ImageView) getView().findViewById(R.id.ivDiningAlbum));
        imageViews.add((ImageView) getView().findViewById(R.id.ivEntertainmentAlbum));
        imageViews.add((ImageView) getView().findViewById(R.id.ivPublicServiceAlbum));

        // Entry i is the thumbnail of album i, because entries are added only for consecutive i
        // from 0 while i < albums.size(), leaving no gaps.
        final List<String> thumbUrls = new ArrayList<>();

        // The loop walks the four slots, not the albums, so albums past the fourth are ignored.
        // For example, three albums fill slots 0 to 2 with thumbnails, slot 3 gets bg_album, and
        // thumbUrls ends with three entries.
        for(int i=0;i<imageViews.size();i++){
            if (albums != null && i<albums.size()) {
                RouteAlbumsModel.DataBean dataBean = (RouteAlbumsModel.DataBean) albums.get(i);
                List<RouteAlbumsModel.DataBean.AlbumsDetailsBean> list = dataBean.getAlbumsDetails();
                // The first photo's thumbnail stands for the whole album.
                RouteAlbumsModel.DataBean.AlbumsDetailsBean albumsDetailsBean = list.get(0);
                String thumb = albumsDetailsBean.getAlbums_photo_thumb();
                thumbUrls.add(thumb);
                // ImageLoader loads asynchronously, but thumbUrls already holds the URL, so the
                // click checks do not wait for the image.
                ImageLoader.getInstance().displayImage(thumb, imageViews.get(i),ImageConstants.OPTIONS_LOADING_ICON_ALT, new ScaleTypeListener(ImageView.ScaleType.CENTER_CROP, ImageView.ScaleType.CENTER_CROP));
            } else {
                imageViews.get(i).setImageResource(R.mipmap.bg_album);
            }
        }

        //各个相册的点击事件
        imageViews.get(0).setOnClickListener(new EnvironmentAlbumClickListener(this,albums,thumbUrls,shipIdent));
        // Slots showing the placeholder still get a listener; each listener rechecks its own index
        // at click time and shows the toast there.
        imageViews.get(1).setOnClickListener(new DiningAlbumClickListener(this,albums,thumbUrls,shipIdent));
        imageViews.get(2).setOnClickListener(new EntertainmentAlbumClickListener(this,albums,thumbUrls,shipIdent));
        imageViews.get(3).setOnClickListener(new PublicServiceAlbumClickListener(this,albums,thumbUrls,shipIdent));
    }

    /**
     * 显示船只基本信息
     * @param dataBean
     */
    public void showShipInfo(RouteModel.DataBean dataBean) {
        // A null dataBean leaves every view unchanged, including the review link.
        if (dataBean != null) {
            ImageLoader.getInstance().displayImage(dataBean.getShip_photo(), shipPhotoView, ImageConstants.OPTIONS_LOADING_ICON, new ScaleTypeImageListener());
            String shipRemark = dataBean.getShip_remark();
            // ship_remark arrives as Base64-encoded HTML. It is decoded with the platform default
            // charset, turned into plain text by Html.fromHtml, and stripped of all newlines so
            // the remark reads as one run of text.
            byte[] decode = android.util.Base64.decode(shipRemark, android.util.Base64.DEFAULT);
            String temp = new String(decode);
            String replace = Html.fromHtml(temp).toString();
            replace = replace.replace("\n","");

            shipNameView.setText(dataBean.getShip_name());
            aliasView.setText(dataBean.getShip_alias());
            dataBean.getShip_alias();
            shipRemarkView.setText(replace);
            // Each spec is shown as a label, the value exactly as returned, and a unit, with no
            // formatting or rounding.
            tonnageView.setText("吨位："+dataBean.getShip_tonnage()+"吨");
            longnessView.setText("总长度："+dataBean.getShip_longness()+"米");
            broadnessView.setText("总宽度："+dataBean.getShip_broadness()+"米");
            speedView.setText("平均航速："+dataBean.getShip_speed()+"节");
            highnessView.setText("甲板层数："+dataBean.getShip_highness()+"层");
            passengerView.setText("载客量："+dataBean.getShip_passenger()+"人");
            firstVoyageView.setText("首航："+dataBean.getShip_first_voyage()+"年");
            roomCapacityView.setText("客房数："+dataBean.getShip_room_capacity()+"间");

            // These review views are looked up here rather than in initView, so getView() must be
            // non-null when showShipInfo runs.
            RatingBar ratingBar = (RatingBar) getView().findViewById(R.id.ratingBarScore);
            TextView tvScore = (TextView) getView().findViewById(R.id.tvScore);
            TextView tvReviewCount = (TextView) getView().findViewById(R.id.tvReviewCount);
            TextView tvReviewText = (TextView) getView().findViewById(R.id.tvReviewText);

            String score = dataBean.getShip_review_score();
            // The review count is set even when there is no score.
            tvReviewCount.setText(dataBean.getShip_review_number()+"条点评");
            // With an empty score, the rating bar and score text keep their layout defaults and
            // tvReviewText gets no listener, so the review screen cannot open. For example, the
            // score "4.5" sets 4.5 stars.
            if(!StringUtils.isEmpty(score)){
                float scoreFloat = Float.valueOf(score);
                ratingBar.setRating(scoreFloat);
                // Shows the parsed float, so a score of "4" appears as 4.0.
                tvScore.setText(""+scoreFloat);

                tvReviewText.setClickable(true);
                tvReviewText.setOnClickListener(new ReviewClickListener(this,dataBean));
            }
        }
    }

    /**
     * Must be called before showAlbums so that the album listeners get this ship's ident.
     */
    public void setShip(RouteShipModel ship) {

        this.ship = ship;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment system adds the view to container. initView runs
        // first so the view fields are set before initData and initListener.
        View root = inflater.inflate(R.layout.fragment_route_ship,container,false);
        initView(root);
        initData();
        initListener();

        return root;
    }


}
