/*
 * Holds an air conditioner's remote state (power, mode, temperature step, fan speed, swing) and
 * encodes it as a key index. Each button method changes one field and stores its key number in
 * c_key. ACgetKIndex reads these shared fields, so call it after the button it should encode.
 */
package com.fenbenix.kolinsmart.outsideremotelib;

/**
 * 功能描述：空调对象，负责处理空调的按键值运算
 */
public class AirCalculate {

	/**
	 * Temperature steps run 0 to 14, so shown temperatures run 16 to 30.
	 */
	public static final  int BASE_TEMP = 16;//最低温度
	//state
	private int c_onoff = 0;//power on_off
	private int c_mode = 1;//模式
	private int c_temp = 8; // 温度序号，实际温度为 c_temp + BASE_TEMP
	private int c_wind = 0;//风速
	private int c_winddir = 0;//风向
	private int c_key = 0;//上次按下的按键：0开关，1模式，2温度，3风速，4风向
	private int temp_f = 0;//温度升降 0升高，1降低


	public void Bonoff_CLICK() {
		c_onoff++;
		c_onoff %= 2;
		c_key = 0;
	}

	//for voice  : work key
	public void Bonoff_CLICK_VOICE(int step) {
		c_onoff = step;
		c_key = 0;
	}

	public void Bmode_CLICK() {
		c_mode++;
		c_mode %= 5;
		c_key = 1;
	}

	//for voice  : work key
	public void Bmode_CLICK_VOICE(int step) {
		c_mode = step;
		c_mode %= 5;
		c_key = 1;
	}


	public void BtempPlus_CLICK() {
		c_temp++;
		// Setting 29 makes the modulo below give 14, so going up from 13 or 14 ends at 14.
		if (c_temp >= 14) {
			c_temp = 29;
		}
		c_temp %= 15;
		c_key = 2;
		temp_f = 0;//升高
	}

	public void BtempSub_CLICK() {

		c_temp--;
		// 15 modulo 15 is 0, so going down from 0 stays at 0.
		if (c_temp < 0) {
			c_temp = 15;
		}
		c_temp %= 15;
		c_key = 2;
		temp_f = 1;//降低

	}

	//for voice
	public void Btemp_CLICK(int temp){
		//温度序号限定在0-14之间
		if(temp<=BASE_TEMP){
			// A target of 16 or lower gives 15, which the modulo turns into step 0; 30 or higher
			// gives 29, which becomes step 14.
			c_temp = 15;
		}else if(temp>=30){
			c_temp = 29;
		}else{
			c_temp = temp - BASE_TEMP;
		}
		if(c_temp<0)c_temp=0;
		c_temp %= 15;
		c_key = 2;
		temp_f = 1;
	}

	public void Bwind_CLICK() {
		c_wind++;
		c_key = 3;
		c_wind %= 4;

	}

	public void Bwinddir_CLICK() {
		c_winddir++;
		c_key = 4;
		c_winddir %= 5;
	}


	public int ACgetKIndex(int count) {
		int index = 0;
		switch (count) {
		// Power gives 1 or 2 through the +1 at the end; the other keys return directly: mode+3, 7
		// or 8 for up or down, wind+9, direction+13.
		case 14:// 按上次按下的按键取序号
			switch (c_key) {
			case 0:
				index+=c_onoff;
				break;
			case 1:
				return c_mode + 3;
			case 2:
				return temp_f ==0?7:8;
			case 3:
				return c_wind + 9;
			case 4:
				return c_winddir + 13;
			default:
				return 0;
			}
			break;
		case 3000:
			// With power on, mode 1, step 8 and the rest 0, this gives 1500+300+160+1 = 1961.
			index += c_onoff * 1500;
			index += c_mode * 300;
			index += c_temp * 20;
			index += c_wind * 5;
			index += c_winddir;
			break;

		// The last key is added as the lowest part; off, mode 1, step 8 and last key power give
		// 1500+800+1 = 2301.
		case 15000:
			index += c_onoff * 7500;
			index += c_mode * 1500;
			index += c_temp * 100;
			index += c_wind * 25;
			index += c_winddir * 5;
			index += c_key;
			break;
		default:
			return 0;
		}

		return index+1;
	}

	public int getC_onoff() {
		return c_onoff;
	}

	public int getC_mode() {
		return c_mode;
	}

	public int getC_temp() {
		return c_temp;
	}

	public int getC_wind() {
		return c_wind;
	}

	public int getC_winddir() {
		return c_winddir;
	}

	public int getC_key() {
		return c_key;
	}

	public int getTemp_f() {
		return temp_f;
	}

	public AirCalculate getCurrentStatu() {
		return this;
	}
}
