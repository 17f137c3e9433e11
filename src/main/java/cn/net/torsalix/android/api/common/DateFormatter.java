package cn.net.torsalix.android.api.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期辅助类
 */
public class DateFormatter
{
	private DateFormatter()
	{
	}

	/**
	 * SimpleDateFormat keeps parse state and is not thread-safe, so these shared formatters are
	 * used here only inside synchronized methods. They use the default locale and time zone.
	 */
	public final static DateFormat DEFAULT_DATEFORMAT = new SimpleDateFormat("MM/dd/yyyy");
    public final static DateFormat TIME__DATEFORMAT = new SimpleDateFormat("HH:mm:ss");
	public final static DateFormat DATETIME_FORMAT = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	public final static DateFormat WEEK_FORMAT = new SimpleDateFormat("E");

	public final static synchronized String toString(Date date)
	{
	    if (date == null)
	        return null;
		return DEFAULT_DATEFORMAT.format(date);
	}

	/**
	 * 将日期型数据按照参数所传递的格式化方式转化为字符串
	 * 
	 * @param date 需要格式化的日期型数据
	 * @param mask 日期格式化模板
	 * @return 日期型数据格式化后的字符串表示
	 */
	public final static String toString(Date date, String mask)
	{
		String returnValue = null;
		if (date != null)
		{
			// A new formatter is built on every call, so this overload is not synchronized.
			SimpleDateFormat df = new SimpleDateFormat(mask);
			returnValue = df.format(date);
		}
		return returnValue;
	}
	/**
	 * 得到当前时间字符串 格式（HH:mm:ss）
	 * 
	 * @return
	 */
	public final static synchronized String getTimeNow() {
		return TIME__DATEFORMAT.format(new Date());
	}
	/**
	 * 得到今天的日期串
	 * 
	 * @return 今天的日期串
	 */
	public static String getToday()
	{
		return toString(new Date());
	}

	/**
	 * 得到今天的日期串
	 * 
	 * @param mask 日期格式化模板
	 * 
	 * @return 今天的日期串
	 */
	public final static String getToday(String mask)
	{
		return toString(new Date(), mask);
	}

	/**
	 * 将字符串格式的日期转换为日期型数据
	 * 
	 * @param strDate 日期字符串（MM/dd/yyyy）
	 * @return 字符串表示的日期型数据
	 * @throws java.text.ParseException
	 */
	public synchronized static Date getDate(String strDate) throws ParseException
	{
	    // A null or empty string returns null. Other text that does not match MM/dd/yyyy throws
	    // ParseException.
	    if (strDate == null || strDate.equals(""))
	        return null;
		return DEFAULT_DATEFORMAT.parse(strDate);
	}

	/**
	 * 将字符串格式的日期转换为日期型数据
	 * 
	 * @param strDate 日期字符串
	 * @param mask 日期格式化模板
	 * @return 字符串表示的日期型数据
	 * @throws java.text.ParseException
	 */
	public final static Date getDate(String strDate, String mask) throws ParseException
	{
	    Date date = null;
        // If either argument is null, the result is null. A new formatter is made per call, so no
        // locking is needed.
        if (strDate != null && mask != null)
        {
            DateFormat format = new SimpleDateFormat(mask);
            date = format.parse(strDate);
        }
        return date;
	}

	/**
	 * 得到今天星期几
	 * 
	 * @return 今天是星期几
	 */
	public static final String getDay()
	{
		return DateFormatter.getWeek(new Date());
	}

	/**
	 * 得到日期的星期数
	 * 
	 * @param date 日期
	 * @return 星期几的字符串
	 */
	public static final synchronized String getWeek(Date date)
	{
	    if (date == null)
	        return null;
		// The pattern "E" gives the short day name in the default locale.
		String week = WEEK_FORMAT.format(date);
		return week;
	}

	/**
	 * 根据需要，来确定时间格式
	 * 
	 * @param format 制定格式形式：如yyyy-MM-dd
	 * @return
	 */
	public static final String getCurrDate(String format)
	{
		SimpleDateFormat bartDateFormat = new SimpleDateFormat(format);
		return bartDateFormat.format(new Date());

	}
	/**
	 * 根据时间戳获取系统时间，
	 * 
	 * @param timeLongValue
	 * @param regulation 日期分隔符
	 * @return
	 */
	public static String convertLongToTime(long timeLongValue,String regulation) {

		Date date = new Date(timeLongValue);
		// The separator goes between date parts only. For example, "-" gives the pattern
		// yyyy-MM-dd HH:mm:ss. timeLongValue is milliseconds since the epoch.
		SimpleDateFormat df = new SimpleDateFormat("yyyy" + regulation
				+ "MM" + regulation + "dd HH:mm:ss");
		Calendar.getInstance();
		String datatime = df.format(date);
		
		return datatime;
	}
	/**
	 * 求出时间的差值
	 * 输入参数分别为时分秒格式的时间
	 * @param begin
	 * @param end
	 * @return
	 */
	public static String calcTimeDecrease(Calendar begin,Calendar end) {
		int hour;
		int minute;
		int second;
		
		hour = end.get(Calendar.HOUR_OF_DAY) - begin.get(Calendar.HOUR_OF_DAY);
		minute = end.get(Calendar.MINUTE) - begin.get(Calendar.MINUTE);
		second = end.get(Calendar.SECOND) - begin.get(Calendar.SECOND);
		if (second < 0) {
			second += 60;
			minute--;
		}
		if (minute < 0) {
			minute += 60;
			hour--;
		}
		
		StringBuilder stringBuilder = new StringBuilder("");
		
		if (hour > 0) {
			stringBuilder.append(hour).append("时");
		}
		
		if (minute > 0) {
			stringBuilder.append(minute).append("分");
		}
		
		if (second > 0) {
			stringBuilder.append(second).append("秒");
		}
		
		// A negative second or minute borrows from the field above, and only positive parts are
		// printed. For example, 10:50:30 to 11:10:40 gives "20分10秒". Dates are ignored, and an
		// empty string means no positive part.
		if (stringBuilder.toString().equals("")) {
			return "";
		}
		return stringBuilder.toString() ;
	}

}
