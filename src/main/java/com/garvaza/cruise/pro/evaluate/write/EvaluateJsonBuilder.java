/*
 * Validates a review and its port list and serializes them with Gson once every required value is
 * present. Each builder method shows one toast for the first missing item it finds and returns
 * null, so callers treat null as not ready and must not submit. A score of 0 means not rated,
 * which matches the 0 that PortAdapter gives each new port.
 */
package com.garvaza.cruise.pro.evaluate.write;

import android.app.Activity;

import com.google.gson.Gson;
import com.garvaza.cruise.model.review.EvaluateHolder;
import com.garvaza.cruise.model.review.PortHolder;
import com.garvaza.cruise.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateJsonBuilder {
    /**
     * 生成游评主内容的Json字符串
     */
    public String buildEvaluateJson(Activity activity, EvaluateHolder holder) {

        String cruise = holder.getReview_cruises();
        String ship = holder.getReview_ship();
        String lotted = holder.getReview_lotted();
        String routes = holder.getReview_routes();
        String theme = holder.getReview_theme();
        String remark = holder.getReview_remark();
        String frequency = holder.getReview_frequency();
        String partner = holder.getReview_partner();
        int star = holder.getReview_star();

        String cabinCatalog = holder.getReview_cabin_catalog();
        String content = holder.getReview_cabin_content();
        String cabinNumber = holder.getReview_cabin_number();

        int delicacy_score = holder.getReview_delicacy_score();
        int activity_score = holder.getReview_activity_score();
        int capability_score = holder.getReview_capability_score();
        int quality_score = holder.getReview_quality_score();
        int travel_score = holder.getReview_travel_score();
        int utility_score = holder.getReview_utility_score();
        // Stays null unless every check below passes.
        String result = null;

        // The checks run in form order and stop at the first failure, so only one toast appears; a
        // holder with a company and ship but no sailing time gets only the third message. A string
        // counts as missing when null or empty, a score when 0.
        if (cruise == null || cruise.isEmpty()) {
            ToastUtils.showToast(activity, "邮轮公司未填写");
        } else if (ship == null || ship.isEmpty()) {
            ToastUtils.showToast(activity, "乘坐邮轮未填写");
        } else if (lotted == null || lotted.isEmpty()) {
            ToastUtils.showToast(activity, "航海时间未填写");
        } else if (routes == null || routes.isEmpty()) {
            ToastUtils.showToast(activity, "航线未选择");
        } else if (star == 0) {
            ToastUtils.showToast(activity, "总体评分未确定");
        } else if (theme == null || theme.isEmpty()) {
            ToastUtils.showToast(activity, "点评标题未填写");
        } else if (remark == null || remark.isEmpty()) {
            ToastUtils.showToast(activity, "点评内容未填写");
        } else if (frequency == null || frequency.isEmpty()) {
            ToastUtils.showToast(activity, "请确定第几次航海");
        } else if (partner == null || partner.isEmpty()) {
            ToastUtils.showToast(activity, "请确定和谁一起去");
        } else if (cabinCatalog == null || cabinCatalog.isEmpty()) {
            ToastUtils.showToast(activity, "舱房类型未确定");
        } else if (cabinNumber == null || cabinNumber.isEmpty()) {
            ToastUtils.showToast(activity, "舱房房号未确定");
        } else if (content == null || content.isEmpty()) {
            ToastUtils.showToast(activity, "舱房未点评");
        } else if (delicacy_score == 0) {
            ToastUtils.showToast(activity, "餐饮美食未评分");
        } else if (utility_score == 0) {
            ToastUtils.showToast(activity, "公共设施未评分");
        } else if (activity_score == 0) {
            ToastUtils.showToast(activity, "娱乐活动未评分");
        } else if (travel_score == 0) {
            ToastUtils.showToast(activity, "岸上行程未评分");
        } else if (quality_score == 0) {
            ToastUtils.showToast(activity, "服务品质未评分");
        } else if (capability_score == 0) {
            ToastUtils.showToast(activity, "性价比未评分");
        } else {
            Gson gson = new Gson();
            // The holder is wrapped in a one-element list, so the result is a JSON array holding a
            // single object, not a bare object.
            List<EvaluateHolder> list = new ArrayList<>();
            list.add(holder);
            result = gson.toJson(list);
        }
        return result;
    }

    /**
     * 生成游评港口选择的json字符串
     *
     * @param holders  港口列表
     */
    public String buildPortsJson(Activity activity, List<PortHolder> holders) {
        // A null list is reported as lost data; an empty list passes and yields the JSON [].
        if (holders == null) {
            ToastUtils.showToast(activity, "港口数据丢失");
            return null;
        } else {
            // Scans in list order and stops at the first port with score 0, naming its city in the
            // toast.
            for (int i = 0; i < holders.size(); i++) {
                if (holders.get(i).getTravel_score() == 0) {
                    ToastUtils.showToast(activity, "港口-" + holders.get(i).getTravel_city() + "-未评分");
                    return null;
                }
            }
            return new Gson().toJson(holders);
        }
    }

}
