package com.ffcs.inapppaylib.bean.response;

/** Stand-in for the ffcs in-app payment SDK, which no registry serves: a plain stand-in with only the members this app calls. */
public class PayResponse extends BaseResponse {

	private String order_no;
	private String price;
	private String pay_code;

	public PayResponse(String res_code, String res_message, String order_no, String price, String pay_code) {
		super(res_code, res_message);
		this.order_no = order_no;
		this.price = price;
		this.pay_code = pay_code;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getPrice() {
		return price;
	}

	public String getPay_code() {
		return pay_code;
	}
}
