/*
 * Computes one-letter index headings for country entries and filters a list of CountrySortModel by
 * user input. A heading is an upper-case A to Z letter taken from a name or a sort key, with "#"
 * for anything else. search picks one of two modes from the first character of the filter: number
 * matching, or text matching against the name, sort key and spelling tokens. It returns a new list
 * in source order and leaves srcList unchanged.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCountryNameSort {

	CharacterParserUtil characterParser = CharacterParserUtil.getInstance();

	String chReg = "[\\u4E00-\\u9FA5]+";


	/**
	 * 获取名字拼音的首字母
	 * @param string
	 * @return
	 */
	public String getSortLetter(String string) {
		if (string == null) {
			return "#";
		}

		// The first character of the parser's result is upper-cased and kept only if it is an
		// ASCII letter, so a result starting with a digit or symbol gives "#".
		String sortString = characterParser.getSelling(string).substring(0, 1).toUpperCase(Locale.CHINESE);
		if (sortString.matches("[A-Z]")) {
			return sortString.toUpperCase(Locale.CHINESE);
		}else{
			return "#";
		}

	}

	public String getSortLetterBySortKey(String sortKey){
		// A null or blank key gives null rather than "#", so callers must handle a missing
		// heading.
		if (sortKey == null || "".equals(sortKey.trim())){
			return null;
		}

		String sortString = sortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);
		if (sortString.matches("[A-Z]")) {
			return sortString.toUpperCase(Locale.CHINESE);
		}else{
			return "#";
		}
	}



	/**
	 * 根据输入的值过滤数据
	 * @param filterStr
	 */
	public List<CountrySortModel> search(String filterStr, List<CountrySortModel> srcList) {
		List<CountrySortModel> filterDateList = new ArrayList<>();

		// A filter starting with a digit, "+" or "/" is treated as a number, e.g. "+86" or
		// "86-10"; anything else goes to text matching.
		if(filterStr.matches("^([0-9]|[/+]).*")){
			String numberStr = filterStr.replaceAll("\\-|\\s","");
			for (CountrySortModel sortModel : srcList){
				if (sortModel.countryNumber == null
						|| sortModel.countryName == null){
					continue;
				}
				/**
				 * 电话部分，全匹配数字，不用拼音
				 */
				String simpleString = sortModel.simpleCountryNumber;
				// The number side compares the stripped filter with the stripped number, so "10
				// 12" matches "10-12"; the name side uses the raw filter and is case-sensitive.
				if (simpleString.contains(numberStr)
						|| sortModel.countryName.contains(filterStr)) {
					// The shown classes do not override equals, so this skips only the same
					// instance listed twice in srcList.
					if (!filterDateList.contains(sortModel)){
						filterDateList.add(sortModel);
					}
				}
			}
		}else{
			for (CountrySortModel sortModel : srcList){
				if (sortModel.countryNumber == null
						|| sortModel.countryName == null){
					continue;
				}
				String keyString = sortModel.countryName;
				// Every comparison is case-insensitive, and spaces are removed from the sort key,
				// so "unitedstates" matches a key of "United States".
				if (keyString.toLowerCase(Locale.CHINESE).contains(filterStr.toLowerCase(Locale.CHINESE))
						|| sortModel.countrySortKey.toLowerCase(Locale.CHINESE).replace(" ","").contains(filterStr.toLowerCase(Locale.CHINESE))
						|| sortModel.sortToken.simpleSpell.toLowerCase(Locale.CHINESE).contains(filterStr.toLowerCase(Locale.CHINESE))
						|| sortModel.sortToken.wholeSpell.toLowerCase(Locale.CHINESE).contains(filterStr.toLowerCase(Locale.CHINESE))) {
					if (!filterDateList.contains(sortModel)){
						filterDateList.add(sortModel);
					}
				}
			}
		}
		return filterDateList;
	}
}
