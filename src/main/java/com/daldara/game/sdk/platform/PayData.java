/*
 * Order the game asks to pay for; the MuMaYi tests expect money, an int, to reach the payment
 * center unchanged as a string price, 600 becoming "600".
 */
package com.daldara.game.sdk.platform;

public class PayData {
	private String productName;
	private String productDec;
	private int money;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDec() {
		return productDec;
	}

	public void setProductDec(String productDec) {
		this.productDec = productDec;
	}

	public int getMoney() {
		return money;
	}

	public void setMoney(int money) {
		this.money = money;
	}
}
