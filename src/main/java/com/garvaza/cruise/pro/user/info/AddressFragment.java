/*
 * Loads the current user's delivery addresses from the server and shows them in a list. The user
 * can pick one as the chosen address, delete one, or add a new one. The chosen address is kept in
 * shared storage as three strings (contact, phone, location) under keys ending with the user id.
 * On each load, the list is searched for the entry matching those strings to decide which row
 * starts selected. A successful add and a successful delete both end by calling loadAddresses
 * again, which rebuilds the adapter from scratch.
 */
package com.garvaza.cruise.pro.user.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garvaza.cruise.R;
import com.garvaza.cruise.base.BaseApplication;
import com.garvaza.cruise.base.BaseFragment;
import com.garvaza.cruise.model.user.AddressModel;
import com.garvaza.cruise.net.RequestParams;
import com.garvaza.cruise.net.RequestTask;
import com.garvaza.cruise.net.ResultCallback;
import com.garvaza.cruise.net.ServiceResult;
import com.garvaza.cruise.net.SoapApi;
import com.garvaza.cruise.util.DensityUtil;
import com.garvaza.cruise.util.ListUtils;
import com.garvaza.cruise.util.StorageUtils;
import com.garvaza.cruise.widget.decoration.SpaceItemDecoration;

public class AddressFragment extends BaseFragment {
    final void loadAddresses(){
        RequestParams params = SoapApi.buildTradeDeliveryListRequest(BaseApplication.getInstance().getUserId(), 1, Integer.MAX_VALUE);
        new RequestTask<>(AddressModel.class, params, new ResultCallback<AddressModel>() {
            @Override
            public void onResult(AddressModel model) {
                // A failed response leaves the list as it was, with no message.
                if(model.isSuccess()){
                    showAddresses(model);
                }
            }
        }).start(new Void[0]);
    }

    /**
     * Runs on every reload and replaces the layout manager and adapter, so the selection state
     * lives only in the new adapter.
     */
    private void showAddresses(final AddressModel model){
        int selectedIndex = findSelectedIndex(model);

        RecyclerView recyclerView = (RecyclerView)getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        final AddressAdapter adapter = new AddressAdapter(model);
        adapter.setSelectedPosition(selectedIndex);
        recyclerView.setAdapter(adapter);

        adapter.setListener(new ItemClickListener<AddressModel>() {
            @Override
            public void onSelect(View view, int position, AddressModel model) {
                saveSelectedAddress(adapter, model.getData().get(position), position);
            }

            @Override
            public void onDelete(View view, int position, AddressModel model) {
                AddressModel.DataBean dataBean = model.getData().get(position);
                // The server removes the address by this id, and the list refreshes only after the
                // delete request reports success.
                final int ident = Integer.valueOf(dataBean.getIdent());
                deleteAddress(ident);
            }
        });
    }

    final void saveSelectedAddress(final AddressAdapter adapter, AddressModel.DataBean data, int position){
        final String man = data.getDelivery_linkman();
        final String phone = data.getDelivery_linkphone();
        final String locate = data.getDelivery_locate();
        final int userId = BaseApplication.getInstance().getUserId();
        // Keys carry the user id, so each user on the device keeps a separate choice; for user 42
        // the first key is link_man42.
        final String key1 = "link_man" + userId;
        final String key2 = "link_phone" + userId;
        final String key3 = "link_locate" + userId;
        final String[] keys = {key1, key2, key3};
        final String[] values = {man, phone, locate};
        StorageUtils.putStrings(getContext(), "sp_cruise",  keys, values);

        // The whole list is redrawn so the old selected row loses its highlight as the new one
        // gains it.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the index of the first entry whose contact, phone and location all equal the stored
     * strings. If nothing matches, or the list is empty, it returns 0, so the first row is shown
     * as selected. With stored values that match the third entry, the loop returns 2.
     */
    private int findSelectedIndex(AddressModel model){
        final int userId = BaseApplication.getInstance().getUserId();
        final String key1 = "link_man" + userId;
        final String key2 = "link_phone" + userId;
        final String key3 = "link_locate" + userId;

        final String[] keys = {key1, key2, key3};
        String[] values = StorageUtils.getStrings(getContext(), "sp_cruise",
                keys, "");
        if(ListUtils.isNotEmpty(model.getData())){
            for(int i= 0; i < model.getData().size(); i++){
                if(values[0].equals(model.getData().get(i).getDelivery_linkman())
                        &&values[1].equals(model.getData().get(i).getDelivery_linkphone())
                        &&values[2].equals(model.getData().get(i).getDelivery_locate())){
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((RecyclerView)view.findViewById(R.id.recycler_view)).addItemDecoration(new SpaceItemDecoration(
                DensityUtil.dip2px(getContext(), 5.0F),
                0,0, DensityUtil.dip2px(getContext(), 5.0F)));
        LinearLayout addButton = (LinearLayout)view.findViewById(R.id.btn_address);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddressAddActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading the list.
                startActivityForResult(intent, 1);
            }
        });

        loadAddresses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the add screen finishes with RESULT_OK; a cancelled add
        // changes nothing.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 1){
                loadAddresses();
            }
        }
    }

    private void deleteAddress(final int ident){
        RequestParams params = SoapApi.buildRemoveDeliveryRequest(BaseApplication.getInstance().getUserId(), ident);
        new RequestTask<>(ServiceResult.class, params, new ResultCallback<ServiceResult>() {
            @Override
            public void onResult(ServiceResult result) {
                if(result.isSuccess()){
                    loadAddresses();
                }else{
                    showToast(result.getError());
                }
            }
        }).start(new Void[0]);
    }

}
