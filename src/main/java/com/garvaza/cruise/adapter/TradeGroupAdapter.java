/*
 * Builds the rows of a trade order list from TradeGroupModel data: store photo, merchant, goods
 * theme and days left, cabin and departure lines, room count and prices. Each row's pay and refund
 * buttons carry the row position as their tag and share this adapter as their click listener,
 * which passes the tapped button to the OnBillCheckListener. The cash amount and the trade status
 * string, read on each bind, decide whether the price section and the payment buttons show.
 */
package com.garvaza.cruise.adapter;

import static com.garvaza.cruise.util.ImageConstants.OPTIONS_LOADING_ICON_ALT;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.TradeGroupModel;
import com.garvaza.cruise.util.ScaleTypeImageListener;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TradeGroupAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private TradeGroupModel model;
    private OnBillCheckListener listener;

    public TradeGroupAdapter(Context context, TradeGroupModel model, OnBillCheckListener billCheckListener) {
        this.context = context;
        this.model = model;
        this.listener = billCheckListener;
    }

    /**
     * Only swaps the model; call notifyDataSetChanged so the list rebinds from it.
     */
    public void setModel(TradeGroupModel model) {
        this.model = model;
    }

    @Override
    public int getCount() {
        // Null data counts as an empty list rather than throwing.
        return model.getData() == null ? 0 : model.getData().size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads each row straight from the model.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_trade_group, null);
            holder = new TradeViewHolder(this);
            holder.merchant = (TextView) convertView.findViewById(R.id.tradeMerchantText);
            holder.days = (TextView) convertView.findViewById(R.id.tradeDaysText);
            holder.photo = (ImageView) convertView.findViewById(R.id.photoImageView);
            holder.theme = (TextView) convertView.findViewById(R.id.tradeSubjectTextView);
            holder.remark = (TextView) convertView.findViewById(R.id.tradeHotelTextView);
            holder.departDate = (TextView) convertView.findViewById(R.id.tradeDateTextView);
            holder.priceLabel = (TextView) convertView.findViewById(R.id.tradePriceLabel);
            holder.priceText = (TextView) convertView.findViewById(R.id.tradePriceTextView);
            holder.totalText = (TextView) convertView.findViewById(R.id.tradePriceTotalTextView);
            holder.peopleText = (TextView) convertView.findViewById(R.id.tradePayTipsTextView);
            holder.payButton = (Button) convertView.findViewById(R.id.tradePayButton);
            holder.refundButton = (Button) convertView.findViewById(R.id.tradeRefundButton);
            holder.paymentLayout = (LinearLayout) convertView.findViewById(R.id.trade_layout_payment);
            convertView.setTag(holder);
        } else
            holder = (TradeViewHolder) convertView.getTag();

        TradeGroupModel.DataBean bean = model.getData().get(position);

        ImageLoader.getInstance().displayImage(bean.getStore_photo(), holder.photo,
                OPTIONS_LOADING_ICON_ALT, new ScaleTypeImageListener());

        holder.merchant.setText(bean.getStore_merchant());
        // Theme and days are written only when the goods count is not "0". Otherwise they are
        // cleared.
        if (!bean.getTradeGoodsCount().equals("0")) {
            holder.theme.setText(bean.getTrade_goods_theme());
            // The suffix 天 means days, so a value of 5 shows as 5天.
            holder.days.setText(bean.getTrade_goods_lot_leftdays() + "天");
        } else {
            holder.theme.setText("");
            holder.days.setText("");
        }
        // The label means booked cabin and is followed by the trade's remark tips.
        holder.remark.setText("预定舱房：" + bean.getTrade_remark_tips());
        // Only the first space-separated token of the remark time is shown, so "A B" gives "A".
        holder.departDate.setText("出发日期：" + bean.getTrade_remark_times().split(" ")[0]);

        // The cash amount string must parse as a number, or Double.valueOf throws
        // NumberFormatException.
        Double totalPrice = Double.valueOf(bean.getTrade_cash_amount());
        // intValue truncates, so an amount of "0.50" gives 0 and hides the whole price section.
        int price = totalPrice.intValue();
        if (price != 0) {
            // A nonzero total makes the payment layout visible for every status.
            if (bean.getTrade_status().equals("0")) {
                // Status "0" shows this as a white pay-now button on the tomato shape; any other
                // status turns it into a black refund button.
                holder.payButton.setText("立即付款");
                holder.payButton.setTextColor(Color.WHITE);
                holder.payButton.setBackgroundResource(R.drawable.circle_tomato);
                holder.paymentLayout.setVisibility(View.VISIBLE);
            } else {
                holder.payButton.setText("退款");
                holder.payButton.setTextColor(Color.BLACK);
                holder.payButton.setBackgroundResource(R.drawable.circle_black);
                holder.paymentLayout.setVisibility(View.VISIBLE);
            }

            // The separate refund button is hidden only for status "1".
            if (!bean.getTrade_status().equals("1")) {
                holder.refundButton.setVisibility(View.VISIBLE);
            } else {
                holder.refundButton.setVisibility(View.GONE);
            }
            Double d = Double.valueOf(bean.getTrade_goods_prices());
            // The goods price is truncated to a whole number, so "1280.99" shows as 1280.
            holder.priceText.setText((d.intValue()) + "");
            holder.priceText.setVisibility(View.VISIBLE);
            holder.priceLabel.setVisibility(View.VISIBLE);
            holder.totalText.setVisibility(View.VISIBLE);
        } else {
            holder.priceLabel.setVisibility(View.GONE);
            holder.priceText.setVisibility(View.GONE);
            holder.totalText.setVisibility(View.GONE);
            holder.paymentLayout.setVisibility(View.GONE);
        }
        // Tags are reset on every bind so a recycled button reports the row it now shows.
        holder.payButton.setTag(position);
        holder.payButton.setOnClickListener(this);
        holder.refundButton.setTag(position);
        holder.refundButton.setOnClickListener(this);

        // The text reads as N rooms booked in total.
        holder.peopleText.setText("共" + bean.getTrade_remark_people() + "间预定");
        // Shows the cash amount as the server sends it, e.g. "1999.50".
        holder.totalText.setText("合计：￥" + bean.getTrade_cash_amount());

        return convertView;
    }

    @Override
    public void onClick(View view) {
        // The clicked button is passed on, its Integer tag identifies the row, and a null listener
        // makes the click a no-op.
        if (listener != null) listener.onBillCheck(view);
    }

}
