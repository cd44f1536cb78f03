/*
 * Orders CountrySortModel entries by their sortLetters string: equal letters tie, "@" comes before
 * every other letter, "#" comes after every other letter, and the rest compare alphabetically.
 */
package com.fenbenix.kolinsmart.mvp.ui.activity.kolintools.Tools;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> 
{
	@Override
	public int compare(CountrySortModel o1, CountrySortModel o2) 
	{
		if (o1.sortLetters.equals(o2.sortLetters))
		{
			return 0;
		}
		else if (o1.sortLetters.equals("@") || o2.sortLetters.equals("#"))
		{
			return -1;
		} 
		else if (o1.sortLetters.equals("#") || o2.sortLetters.equals("@"))
		{
			return 1;
		} 
		else 
		{
			return o1.sortLetters.compareTo(o2.sortLetters);
		}
	}
	
}
