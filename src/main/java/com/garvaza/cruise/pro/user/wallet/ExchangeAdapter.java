/*
 * Binds a list of ExchangeModel.DataBean to rows of item_exchange. Each row shows the goods photo,
 * loaded by ImageLoader with the loading-icon options, then the theme, the merchant, a valid-until
 * line and an amount prefixed with ¥. WalletActivity builds it with the list from one response,
 * and the adapter never changes that list.
 */
package com.garvaza.cruise.pro.user.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvaza.cruise.R;
import com.garvaza.cruise.model.wallet.ExchangeModel;
import com.garvaza.cruise.util.ImageConstants;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 兑换券列表: photo, goods theme, merchant, valid-until date and amount of each exchange.
 */
class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeHolder> {

    /**
     * Held by reference as given; it may be null, and getItemCount treats null as an empty list.
     */
    private final List<ExchangeModel.DataBean> exchanges;

    ExchangeAdapter(List<ExchangeModel.DataBean> exchanges) {
        this.exchanges = exchanges;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never called on
        // a null list.
        return exchanges == null ? 0 : exchanges.size();
    }

    @Override
    public ExchangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached (false), because RecyclerView adds it itself.
        return new ExchangeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exchange, parent, false));
    }

    @Override
    public void onBindViewHolder(ExchangeHolder holder, int position) {
        ExchangeModel.DataBean exchange = exchanges.get(position);
        ImageLoader.getInstance().displayImage(exchange.getGoods_photo(), holder.photoView, ImageConstants.OPTIONS_LOADING_ICON);
        holder.themeView.setText(exchange.getGoods_theme());
        holder.merchantView.setText(exchange.getStore_merchant());
        // The date is shown exactly as the model returns it, with no parsing or formatting.
        holder.validView.setText("有效期至 " + exchange.getExchange_valid_until());
        holder.amountView.setText("¥" + exchange.getExchange_amount());
    }

    /**
     * Looks up the five views once per row so that each bind does not repeat findViewById.
     */
    static class ExchangeHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final TextView themeView, merchantView, validView, amountView;

        ExchangeHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.exchange_photo);
            themeView = (TextView) itemView.findViewById(R.id.exchange_theme);
            merchantView = (TextView) itemView.findViewById(R.id.exchange_merchant);
            validView = (TextView) itemView.findViewById(R.id.exchange_valid);
            amountView = (TextView) itemView.findViewById(R.id.exchange_amount);
        }
    }
}
