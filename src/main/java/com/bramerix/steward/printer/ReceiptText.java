/*
 * Lays out a ReceiptBean as plain text, one field per line. The order is the store and order
 * header, then the customer and address, a dashed divider, one line per garment and another
 * divider. The amounts, the payment status and an optional transport number come last. Every line
 * ends with a newline, which the printer code splits on.
 */
package com.bramerix.steward.printer;

import com.bramerix.steward.bean.ReceiptBean;
import com.bramerix.steward.bean.StringBean;
import com.bramerix.steward.util.CheckUtils;

/**
 * The lines of a receipt, as both printers print them.
 */
class ReceiptText {

    static String of(ReceiptBean bean) {
        StringBuilder sb = new StringBuilder();
        // Header fields go through CheckUtils.isEmptyString rather than being appended raw.
        sb.append(CheckUtils.isEmptyString(bean.getStoreName())).append('\n');
        sb.append("订单号: ").append(CheckUtils.isEmptyString(bean.getOrderNo())).append('\n');
        sb.append("下单时间: ").append(CheckUtils.isEmptyString(bean.getCreateTime())).append('\n');
        sb.append("客户: ").append(CheckUtils.isEmptyString(bean.getName())).append(' ')
                .append(CheckUtils.isEmptyString(bean.getPhone())).append('\n');
        sb.append("地址: ").append(CheckUtils.isEmptyString(bean.getAddress())).append('\n');
        sb.append("--------------------------------\n");
        // A null item list prints the two dividers with nothing between them.
        if (bean.getItems() != null) {
            for (StringBean item : bean.getItems()) {
                String discount = CheckUtils.isDiscount(item.getDiscount());
                // Each item line reads name, " x", count, two spaces and the price. The " 折扣" part
                // is added only when isDiscount gives a non-empty result.
                sb.append(item.getName()).append(" x").append(item.getCnt()).append("  ￥")
                        .append(CheckUtils.isEmptyNumber(item.getPrice()))
                        .append(CheckUtils.isEmpty(discount) ? "" : " 折扣" + discount).append('\n');
            }
        }
        sb.append("--------------------------------\n");
        sb.append("衣物金额: ￥").append(CheckUtils.isEmptyNumber(bean.getOrderPrice())).append('\n');
        sb.append("取送费: ￥").append(CheckUtils.isEmptyNumber(bean.getCarriage())).append('\n');
        sb.append("应付: ￥").append(CheckUtils.isEmptyNumber(bean.getPaymentPrice())).append('\n');
        sb.append("状态: ").append(CheckUtils.isEmptyString(bean.getPayStatusText())).append('\n');
        // Unlike the other fields, the 运单号 line is left out entirely when there is no number.
        if (!CheckUtils.isEmpty(bean.getTransNo())) {
            sb.append("运单号: ").append(bean.getTransNo()).append('\n');
        }
        return sb.toString();
    }
}
