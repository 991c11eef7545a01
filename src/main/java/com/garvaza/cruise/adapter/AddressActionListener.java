/*
 * Callbacks for delivery address rows; each receives the tapped row's adapter position.
 */
package com.garvaza.cruise.adapter;

public interface AddressActionListener {
    void onItemClick(int position);
    void onSetDefault(int position);
    void onEdit(int position);
}
