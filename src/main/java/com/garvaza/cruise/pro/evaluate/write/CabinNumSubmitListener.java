/*
 * Checks the cabin-number form on submit and returns the chosen type and number to the caller. A
 * missing type is reported first; a missing number is only checked once a type is set.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garvaza.cruise.util.ToastUtils;

class CabinNumSubmitListener implements View.OnClickListener {
    final CabinNumActivity activity;

    final EditText cabinNumInput;

    CabinNumSubmitListener(CabinNumActivity activity, EditText cabinNumInput) {
        this.activity = activity;
        this.cabinNumInput = cabinNumInput;
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so the text at submit time is what gets sent.
        String str = this.cabinNumInput.getText().toString();
        if (this.activity.selectedCabinType == null) {
            ToastUtils.showToast(this.activity.getApplicationContext(), "请选择房型");
        } else {
            if ((str == null) || (str.isEmpty())) {
                ToastUtils.showToast(this.activity.getApplicationContext(), "请输入舱房房号");
                return;
            }
            Intent resultIntent = new Intent();
            // Both extras are set only after both checks pass, so the caller gets either both
            // values or no result.
            resultIntent.putExtra("cabinType", this.activity.selectedCabinType);
            resultIntent.putExtra("cabinNum", str);
            this.activity.setResult(Activity.RESULT_OK, resultIntent);
            this.activity.finish();
        }
    }
}
