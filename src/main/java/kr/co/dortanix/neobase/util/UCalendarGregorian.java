/*
 * Builds and formats date-times around a mutable GregorianCalendar held in a wrapper object. The
 * static with() overloads lazily create one shared outer instance, which the inner wrapper class
 * needs as its enclosing object. Each call returns a new wrapper built from one of four sources:
 * the current clock, a "yyyy-MM-dd HH:mm:ss" style string, a second offset from the start of this
 * month, or a given calendar. Wrapper methods read or move that one calendar, so calls on the same
 * wrapper affect each other. getTime(int), getDayOfMonth, getDay_first, getDay_last and the
 * setTime_ methods leave it moved, while the _yesterday, _tomorrow and _day variants put it back
 * before returning.
 */
package kr.co.dortanix.neobase.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class UCalendarGregorian {
    private UCalendarGregorian() {}
    /**
     * Created on the first with() call and reused afterwards; it holds no state of its own and
     * only serves as the enclosing instance for each new wrapper.
     */
    private static UCalendarGregorian SINGLE_U;
    public static WCalendarGregorian with() {
        if(SINGLE_U ==null){ SINGLE_U =new UCalendarGregorian(); }
        return SINGLE_U.getCalendar();
    }
    public static WCalendarGregorian with(int intSeconds) {
        if(SINGLE_U ==null){ SINGLE_U =new UCalendarGregorian(); }
        return SINGLE_U.getCalendar(intSeconds);
    }
    /**
     * If the string is null or shorter than four characters, the wrapper's calendar is null, and
     * any later call that reads the calendar on that wrapper throws a NullPointerException.
     */
    public static WCalendarGregorian with(String stringDate) {
        if(SINGLE_U ==null){ SINGLE_U =new UCalendarGregorian(); }
        return SINGLE_U.getCalendar(stringDate);
    }
    /**
     * The given calendar is stored as is, not copied, so later moves made through the wrapper also
     * change the caller's object.
     */
    public static WCalendarGregorian with(GregorianCalendar nowTime) {
        if(SINGLE_U ==null){ SINGLE_U =new UCalendarGregorian(); }
        return SINGLE_U.getCalendar(nowTime);
    }

    private WCalendarGregorian getCalendar(){
        return new WCalendarGregorian();
    }
    private WCalendarGregorian getCalendar(String stringDate){
        return new WCalendarGregorian(stringDate);
    }
    private WCalendarGregorian getCalendar(int intSeconds){
        return new WCalendarGregorian(intSeconds);
    }
    private WCalendarGregorian getCalendar(GregorianCalendar mGregorianCalendarTarget){
        return new WCalendarGregorian(mGregorianCalendarTarget);
    }

    public class WCalendarGregorian {
        /**
         * The single calendar that every method reads or moves; getGregorianCalendar hands out
         * this same object.
         */
        private GregorianCalendar mGregorianCalendar;

        private WCalendarGregorian(){
            mGregorianCalendar=getCalendarNow();
        }

        private WCalendarGregorian(GregorianCalendar mGregorianCalendarTarget){
            mGregorianCalendar=mGregorianCalendarTarget;
        }

        private WCalendarGregorian(String stringData){
            mGregorianCalendar=getGregorianCalendar(stringData);
        }

        private WCalendarGregorian(int intSeconds){ // 이번 달 1일 0시 기준으로 초 단위 값을 더함.
            mGregorianCalendar=getCalendarNow();
            mGregorianCalendar.set(Calendar.DATE,1);
            mGregorianCalendar.set(Calendar.SECOND, 0);
            mGregorianCalendar.set(Calendar.MINUTE, 0);
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
            // For example, 90061 seconds is 86400 + 3600 + 60 + 1, so from day 1 at 00:00:00 the
            // result is day 2 at 01:01:01; milliseconds are not cleared and keep the value from
            // the current clock.
            mGregorianCalendar.add(Calendar.SECOND,intSeconds);
        }
        private GregorianCalendar getGregorianCalendar(String stringDate){
            // Fields are read at fixed positions 0-4, 5-7, 8-10, 11-13, 14-16 and 17-19, so the
            // input must follow "yyyy-MM-dd HH:mm:ss" or a prefix of it. The separator characters
            // are never checked, and a non-digit at a field position makes parseInt throw
            // NumberFormatException. The longest matching branch wins: "2020-05-17 08:30" (16
            // characters) gives 08:30:00.
            if(stringDate != null && stringDate.length()>=19){
                GregorianCalendar mGregorianCalendar=getCalendarNow();
                mGregorianCalendar.set(
                        Integer.parseInt(stringDate.subSequence(0,4).toString()),
                        Integer.parseInt(stringDate.subSequence(5,7).toString())-1,
                        Integer.parseInt(stringDate.subSequence(8,10).toString()),
                        Integer.parseInt(stringDate.subSequence(11,13).toString()),
                        Integer.parseInt(stringDate.subSequence(14,16).toString()),
                        Integer.parseInt(stringDate.subSequence(17,19).toString()));
                mGregorianCalendar.set(Calendar.MILLISECOND,0);
                return mGregorianCalendar;
            }else if(stringDate != null && stringDate.length()>=16){
                GregorianCalendar mGregorianCalendar=getCalendarNow();
                mGregorianCalendar.set(
                        Integer.parseInt(stringDate.subSequence(0,4).toString()),
                        Integer.parseInt(stringDate.subSequence(5,7).toString())-1,
                        Integer.parseInt(stringDate.subSequence(8,10).toString()),
                        Integer.parseInt(stringDate.subSequence(11,13).toString()),
                        Integer.parseInt(stringDate.subSequence(14,16).toString()),0);
                mGregorianCalendar.set(Calendar.MILLISECOND,0);
                return mGregorianCalendar;
            }else if(stringDate != null && stringDate.length()>=10){
                // Only the date is set here, so hour, minute and second stay at the current clock
                // time; only milliseconds are cleared.
                GregorianCalendar mGregorianCalendar=getCalendarNow();
                mGregorianCalendar.set(
                        Integer.parseInt(stringDate.subSequence(0,4).toString()),
                        Integer.parseInt(stringDate.subSequence(5,7).toString())-1,
                        Integer.parseInt(stringDate.subSequence(8,10).toString()));
                mGregorianCalendar.set(Calendar.MILLISECOND,0);
                return mGregorianCalendar;
            }else if(stringDate != null && stringDate.length()>=7){
                // Year and month only; the day is forced to 1 and the time of day stays at the
                // current clock time.
                GregorianCalendar mGregorianCalendar=getCalendarNow();
                mGregorianCalendar.set(
                        Integer.parseInt(stringDate.subSequence(0,4).toString()),
                        Integer.parseInt(stringDate.subSequence(5,7).toString())-1,
                        1);
                mGregorianCalendar.set(Calendar.MILLISECOND,0);
                return mGregorianCalendar;
            }else if(stringDate != null && stringDate.length()>=4){
                GregorianCalendar mGregorianCalendar=getCalendarNow();
                mGregorianCalendar.set(Integer.parseInt(stringDate.subSequence(0,4).toString()),0,1);
                mGregorianCalendar.set(Calendar.MILLISECOND,0);
                return mGregorianCalendar;
            }
            // A null string or one shorter than four characters yields null.
            return null;
        }
        private GregorianCalendar getCalendarNow(){ // 동일 날자의 시계 호출.
            Calendar mSystemCalendar = Calendar.getInstance();
            // new GregorianCalendar() already starts at the current instant; copying year, month
            // and day from Calendar.getInstance() leaves hour, minute, second and milliseconds as
            // they were at construction.
            GregorianCalendar mGregorianCalendar = new GregorianCalendar();
            mGregorianCalendar.set(GregorianCalendar.YEAR,mSystemCalendar.get(Calendar.YEAR));
            mGregorianCalendar.set(GregorianCalendar.MONTH,mSystemCalendar.get(Calendar.MONTH));
            mGregorianCalendar.set(GregorianCalendar.DAY_OF_MONTH,mSystemCalendar.get(Calendar.DAY_OF_MONTH));
            return mGregorianCalendar;
        }

        /**
         * Formats as "yyyy-MM-dd HH:mm:ss" through getFormat; the year is not padded, so a year
         * below 1000 prints fewer than four digits.
         */
        public String getTime(){
            return getFormat(mGregorianCalendar.get(Calendar.YEAR),
                    (mGregorianCalendar.get(Calendar.MONTH)+1), //월은 0부터 시작.
                    mGregorianCalendar.get(Calendar.DATE),
                    mGregorianCalendar.get(Calendar.HOUR_OF_DAY),
                    mGregorianCalendar.get(Calendar.MINUTE),
                    mGregorianCalendar.get(Calendar.SECOND));
        }

        public String getTime(int sec){
            // The offset stays applied, so a second getTime(30) moves another 30 seconds; a
            // negative value moves back.
            mGregorianCalendar.add(Calendar.SECOND,sec);
            return getFormat(mGregorianCalendar.get(Calendar.YEAR),
                    (mGregorianCalendar.get(Calendar.MONTH)+1), //월은 0부터 시작.
                    mGregorianCalendar.get(Calendar.DATE),
                    mGregorianCalendar.get(Calendar.HOUR_OF_DAY),
                    mGregorianCalendar.get(Calendar.MINUTE),
                    mGregorianCalendar.get(Calendar.SECOND));
        }
        public String getTime_yesterday(){
            mGregorianCalendar.add(Calendar.DATE, -1);
            String time = getTime();
            mGregorianCalendar.add(Calendar.DATE, +1);
            return time;
        }
        public String getTime_tomorrow(){
            mGregorianCalendar.add(Calendar.DATE, +1);
            String time = getTime();
            mGregorianCalendar.add(Calendar.DATE, -1);
            return time;
        }
        public String getTime_day(int intDayValue){
            // The value is subtracted, so a positive intDayValue gives a past date: from
            // 2024-03-05, getTime_day(7) returns "2024-02-27 ..." and then adds the days back.
            mGregorianCalendar.add(Calendar.DATE, -intDayValue);
            String time = getTime();
            mGregorianCalendar.add(Calendar.DATE, +intDayValue);
            return time;
        }
        public String getFormat(int year, int month, int day, int hour, int minutes, int second){
            return String.valueOf(year)+"-"+getZeroAdded(month)+"-"+getZeroAdded(day)+" "+getZeroAdded(hour)+":"+getZeroAdded(minutes)+":"+getZeroAdded(second);
        }
        public String getFormat(int year, int month, int day, int hour, int minutes, int second, String separator){
            // A null separator falls back to a single space, which matches the six-argument
            // getFormat; "T" would give output such as "2024-03-05T09:07:00".
            String dateTimeSeparator = separator == null ? " ": separator;
            return String.valueOf(year)+"-"+
                    getZeroAdded(month)+"-"+
                    getZeroAdded(day)+dateTimeSeparator+
                    getZeroAdded(hour)+":"+
                    getZeroAdded(minutes)+":"+
                    getZeroAdded(second);
        }
        public String getZeroAdded(int intValue){
            // 7 becomes "07" and 12 stays "12".
            if(intValue<10){return "0"+String.valueOf(intValue);}else{return String.valueOf(intValue);}
        }
        public GregorianCalendar getGregorianCalendar(){
            return mGregorianCalendar;
        }
        public GregorianCalendar getGregorianCalendar_lastDayFix(int intYear, int intMonth){ // 월의 마지막 날만 고정.
            // Only the day is clamped. If this calendar is on the 31st and the target is intMonth
            // 1 (February, 0-based) of 2023, whose last day is 28, the calendar's day becomes 28.
            // That change happens within this calendar's own year and month, which this method
            // leaves as they are.
            int converDay = mGregorianCalendar.get(Calendar.DAY_OF_MONTH);
            // A fresh now-based calendar measures the target month's length, so this calendar is
            // not touched while checking.
            GregorianCalendar mGregorianCalendar_current=UCalendarGregorian.with().getGregorianCalendar();
            mGregorianCalendar_current.set(Calendar.YEAR, intYear);
            mGregorianCalendar_current.set(Calendar.MONTH, intMonth);
            // Day 1 is set so that the year and month set just before cannot roll a day such as
            // the 31st into the next month before getActualMaximum is read.
            mGregorianCalendar_current.set(Calendar.DATE, 1);
            if(converDay > mGregorianCalendar_current.getActualMaximum(Calendar.DAY_OF_MONTH)){
                mGregorianCalendar.set(Calendar.DATE, mGregorianCalendar_current.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            return mGregorianCalendar;
        }
        public int getYear(){
            return mGregorianCalendar.get(Calendar.YEAR);
        }
        public int getMonth(){
            return mGregorianCalendar.get(Calendar.MONTH)+1;
        }
        public int getDay(){
            return mGregorianCalendar.get(Calendar.DATE);
        }
        public int getMinute(){
            return mGregorianCalendar.get(Calendar.MINUTE);
        }
        public int getSecond(){
            return mGregorianCalendar.get(Calendar.SECOND);
        }
        /**
         * Uses the Calendar constants, from 1 for Sunday to 7 for Saturday.
         */
        public int getDayOfWeek(){
            return mGregorianCalendar.get(Calendar.DAY_OF_WEEK);
        }
        /**
         * Length of the calendar's current month, for example 29 for February 2024.
         */
        public int getLastOfMonth(){
            return mGregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        /**
         * Returns {year, 1-based month, day} of the previous day and puts the calendar back; from
         * 2024-01-01 it gives {2023, 12, 31}.
         */
        public int[] getYesterday(){
            int[] intBundle = new int[3];
            mGregorianCalendar.add(Calendar.DATE, -1);
            intBundle[0] = mGregorianCalendar.get(Calendar.YEAR);
            intBundle[1] = mGregorianCalendar.get(Calendar.MONTH)+1;
            intBundle[2] = mGregorianCalendar.get(Calendar.DATE);
            mGregorianCalendar.add(Calendar.DATE, +1);
            return intBundle;
        }
        /**
         * Built by plain string concatenation without parsing, so the year text is used exactly as
         * given.
         */
        public String[] getMonthDateInYear(String stringValueYear){
            String[] stringDate = new String[13];
            stringDate[0] = stringValueYear+"-01-01";
            stringDate[1] = stringValueYear+"-02-01";
            stringDate[2] = stringValueYear+"-03-01";
            stringDate[3] = stringValueYear+"-04-01";
            stringDate[4] = stringValueYear+"-05-01";
            stringDate[5] = stringValueYear+"-06-01";
            stringDate[6] = stringValueYear+"-07-01";
            stringDate[7] = stringValueYear+"-08-01";
            stringDate[8] = stringValueYear+"-09-01";
            stringDate[9] = stringValueYear+"-10-01";
            stringDate[10] = stringValueYear+"-11-01";
            stringDate[11] = stringValueYear+"-12-01";
            stringDate[12] = stringValueYear+"-13-01";
            return stringDate;
        }
        /**
         * Moves to the start of the current day, milliseconds included, without changing the date.
         */
        public void setTime_zero(){
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mGregorianCalendar.set(Calendar.MINUTE, 0);
            mGregorianCalendar.set(Calendar.SECOND, 0);
            mGregorianCalendar.set(Calendar.MILLISECOND, 0);
        }
        /**
         * Moves to the last millisecond of the current day, 23:59:59.999, without changing the
         * date.
         */
        public void setTime_last(){
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, 23);
            mGregorianCalendar.set(Calendar.MINUTE, 59);
            mGregorianCalendar.set(Calendar.SECOND, 59);
            mGregorianCalendar.set(Calendar.MILLISECOND, 999);
        }
        public ArrayList<String> getDayOfMonth() {
            ArrayList<String> days = new ArrayList<>();
            // Starts from day 1 and adds one day per loop pass for the month's length. The list
            // therefore holds every date of the current month as "yyyy-MM-dd" (the first ten
            // characters of getTime), and the calendar ends on the first day of the following
            // month. February 2024 gives 29 entries.
            mGregorianCalendar.set(Calendar.DAY_OF_MONTH, mGregorianCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            int item = mGregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for(int i=0; i<item; i++){
                days.add(getTime().substring(0, 10));
                mGregorianCalendar.add(Calendar.DATE, 1);
            }
            return days;
        }
        public String getDay_first(int addValue) {
            // Moves by addValue months first (0 for this month, -1 for the previous one), then to
            // day 1 at 00:00:00; milliseconds are left unchanged.
            mGregorianCalendar.add(Calendar.MONTH, addValue);
            mGregorianCalendar.set(Calendar.DAY_OF_MONTH, mGregorianCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY,0);
            mGregorianCalendar.set(Calendar.MINUTE,0);
            mGregorianCalendar.set(Calendar.SECOND,0);
            return getTime();
        }
        public String getDay_last() {
            // Moves to the last day of the current month at 23:59:59 and stays there; milliseconds
            // are left unchanged.
            mGregorianCalendar.set(Calendar.DAY_OF_MONTH, mGregorianCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY,23);
            mGregorianCalendar.set(Calendar.MINUTE,59);
            mGregorianCalendar.set(Calendar.SECOND,59);
            return getTime();
        }
        public String getDate(SimpleDateFormat simpleDateFormat)
        {
            // A null format falls back to "yyyy-MM-dd", and a new SimpleDateFormat is built on
            // each such call.
            if(simpleDateFormat != null)return simpleDateFormat.format(mGregorianCalendar.getTime());
            return new SimpleDateFormat("yyyy-MM-dd").format(mGregorianCalendar.getTime());
        }
    }
}
