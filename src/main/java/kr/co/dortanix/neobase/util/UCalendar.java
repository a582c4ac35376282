/*
 * Builds date-time wrappers from the current time, text, numbers, a Date or a GregorianCalendar,
 * and reads parts of them back as strings or ints. Each static factory lazily creates one shared
 * UCalendar, needed only because WCalendar is an inner class that requires an enclosing instance,
 * then returns a fresh WCalendar. A WCalendar holds one moment in two forms: a GregorianCalendar
 * for arithmetic and weekday work, and a 'yyyy-MM-dd HH:mm:ss' string that many getters slice by
 * fixed index. Methods that shift or reset the time update both forms together. A static helper
 * counts whole days between two yyyyMMdd strings.
 */
package kr.co.dortanix.neobase.util;

import android.text.format.DateFormat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

@SuppressWarnings({"unused", "WeakerAccess"})
public class UCalendar {
    // Shared enclosing instance, created on first use; it holds no state of its own.
    private static UCalendar SINGLE_U = null;


    private UCalendar(){
    }

    /**
     * 현재 시간 객체 생성
     * @return 현재 시간 객체
     */
    public static WCalendar with(){
        // Every factory repeats this lazy creation before delegating; the WCalendar returned is
        // new on each call, so two callers never share one.
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.get();
    }

    /**
     * 특정 시간 객체 생성
     * @param _time 설정할 시간 input
     * @return 설정된 시간 객체
     */
    public static WCalendar with(String _time){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.get(_time);
    }

    /**
     * 특정 시간 객체 생성('-' 제거된 상태로 입력받을경우)
     * @param _time 설정할 시간 input
     * @return 설정된 시간 객체
     */
    public static WCalendar withNoDash(String _time){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getNoDash(_time);
    }

    /**
     * 정수 값으로 시간 객체 생성(UCalendarGregorian.with(int) 기준)
     * @param _n 입력 값
     * @return 설정된 시간 객체
     */
    public static WCalendar with(int _n){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_n);
    }

    /**
     * specific calendar object
     * @param _calendar calendar 객체
     * @return calendar 시간 객체
     */
    public static WCalendar with(GregorianCalendar _calendar){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_calendar);
    }

    public static WCalendar with(long _systemTimeMillis){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_systemTimeMillis);
    }

    // Unlike with(long), the Date is formatted in a fixed GMT+9 zone, so the stored string reads
    // the same on a device set to any time zone.
    public static WCalendar withKorea(Date _date){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_date);
    }
    public static WCalendar with_format(String _date){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
        Calendar cal = new GregorianCalendar();
        // On a ParseException the error goes to Crashlytics and cal keeps the current time it was
        // created with, so a malformed string yields now rather than an error.
        try {
            cal.setTime(sdf.parse(_date));
        } catch (ParseException _e) {
            FirebaseCrashlytics.getInstance().recordException(_e);
            _e.printStackTrace();
        }

        // Handing on millis reformats through the long constructor in the default zone, the same
        // zone sdf parsed in, so a well-formed input string comes back unchanged to the second.
        return SINGLE_U.getCalendar(cal.getTimeInMillis());
    }

    /**
     * 날짜 지정 객체 생성(년, 월, 일, 시 설정)
     * @param _year 설정 년
     * @param _month 설정 월
     * @param _day 설정 일
     * @param _sHour 시작 시
     * @return 설정된 시간객체 반환
     */
    public static WCalendar with(int _year, int _month, int _day, int _sHour){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_year, _month, _day, _sHour);
    }


    /**
     * 날짜 지정 객체 생성(년, 월, 일, 시, 분 설정)
     * @param _year 설정 년
     * @param _month 설정 월
     * @param _day 설정 일
     * @param _eHour 설정 시
     * @param _eMin 설정 분
     * @return 설정된 시간객체 반환
     */
    public static WCalendar with(int _year, int _month, int _day, int _eHour, int _eMin){
        if(SINGLE_U == null) {
            SINGLE_U = new UCalendar();
        }
        return SINGLE_U.getCalendar(_year, _month, _day, _eHour, _eMin);
    }




    private WCalendar get(){
        return new WCalendar();
    }
    private WCalendar get(String _time){
        return new WCalendar(_time);
    }
    private WCalendar getNoDash(String _time){
        String newDate = "";
        // Expects a 14-digit yyyyMMddHHmmss string and reinserts the separators, e.g. digits 8 to
        // 13 of '…093015' become ' 09:30:15'; a shorter string accepted by UString.isValid makes
        // substring throw StringIndexOutOfBoundsException, and a rejected one passes an empty
        // string on.
        if(UString.isValid(_time)){
            newDate = _time.substring(0,4) + "-" +
                    _time.substring(4,6) + "-" +
                    _time.substring(6,8) + " " +
                    _time.substring(8,10) + ":" +
                    _time.substring(10,12) + ":" +
                    _time.substring(12,14);
        }
        return new WCalendar(newDate);
    }
    private WCalendar getCalendar(int _n){
        return new WCalendar(_n);
    }
    private WCalendar getCalendar(GregorianCalendar _calendar){
        return new WCalendar(_calendar);
    }
    private WCalendar getCalendar(long _systemTimeMillis){
        return new WCalendar(_systemTimeMillis);
    }
    private WCalendar getCalendar(Date _date){
        return new WCalendar(_date);
    }

    private WCalendar getCalendar(int _year, int _month, int _day, int _sHour){
        return new WCalendar(_year, _month, _day, _sHour);
    }
    private WCalendar getCalendar(int _year, int _month, int _day, int _eHour, int _eMin){
        return new WCalendar(_year, _month, _day, _eHour, _eMin);
    }



    // Index-based getters assume mInputTime follows 'yyyy-MM-dd HH:mm:ss': year at 0–4, month 5–7,
    // day 8–10, hour 11–13, minute 14–16, second 17–19.
    @SuppressWarnings("WeakerAccess")
    public class WCalendar{
        /** 현재 시간 객체 */
        private GregorianCalendar mGregorianCalendar = null;
        /** 입력된 시간(output 시 사용) */
        private String mInputTime = null;

        private WCalendar(){
            // The string is derived from the calendar here, so both forms start in step.
            mGregorianCalendar = UCalendarGregorian.with().getGregorianCalendar();
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
        }
        private WCalendar(int _year, int _month, int _day, int _sHour){
            // Fields not set below, such as minute, second and millisecond, keep whatever the
            // calendar from UCalendarGregorian.with() held.
            mGregorianCalendar = UCalendarGregorian.with().getGregorianCalendar();
            mGregorianCalendar.set(Calendar.YEAR, _year);
            // Calendar.MONTH counts from 0, so a caller's 1-based month is shifted down: 3 becomes
            // 2, which Calendar reads as March.
            mGregorianCalendar.set(Calendar.MONTH, _month - 1);
            mGregorianCalendar.set(Calendar.DAY_OF_MONTH, _day);
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, _sHour);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
        }
        private WCalendar(int _year, int _month, int _day, int _sHour, int _eMin){
            mGregorianCalendar = UCalendarGregorian.with().getGregorianCalendar();
            mGregorianCalendar.set(Calendar.YEAR, _year);
            mGregorianCalendar.set(Calendar.MONTH, _month - 1);
            mGregorianCalendar.set(Calendar.DAY_OF_MONTH, _day);
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, _sHour);
            // Same as the four-argument form plus minutes; seconds and milliseconds stay as the
            // base calendar had them.
            mGregorianCalendar.set(Calendar.MINUTE, _eMin);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
        }


        private WCalendar(String _time){
            mGregorianCalendar = UCalendarGregorian.with(_time).getGregorianCalendar();
            // The caller's string is kept as given rather than re-derived from the calendar, so
            // index-based getters rely on it matching the expected layout.
            mInputTime = _time;
        }

        private WCalendar(long _systemTimeMillis){
            Date date = new Date(_systemTimeMillis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            // SimpleDateFormat uses the device's default zone here, so the same millis yield
            // different strings on devices in different zones; the calendar is then built from
            // that string.
            mInputTime = sdf.format(date);
            mGregorianCalendar = UCalendarGregorian.with(mInputTime).getGregorianCalendar();
        }

        private WCalendar(Date _date) {
            SimpleDateFormat transFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            // E.g. a Date at 00:30 UTC is stored as 09:30 whatever the device zone.
            transFormat.setTimeZone(TimeZone.getTimeZone("GMT+9"));
            mInputTime = transFormat.format(_date);
            mGregorianCalendar = UCalendarGregorian.with(mInputTime).getGregorianCalendar();
        }


        private WCalendar(int _n){
            mGregorianCalendar = UCalendarGregorian.with(_n).getGregorianCalendar();
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
        }
        private WCalendar(GregorianCalendar _calendar){
            // Stores the caller's calendar object itself, not a copy, so shifting methods such as
            // getTime_beforeDay also move the caller's calendar.
            this.mGregorianCalendar = _calendar;
            this.mInputTime = UCalendarGregorian.with(_calendar).getTime();
        }


        /**
         * 해당시간 날짜단위 setting(시작)
         * @return 시작으로 설정된 시간 객체
         */
        public WCalendar setHMS_start(){
            // Moves to 00:00:00 of the same day in place and returns this for chaining;
            // MILLISECOND is left as it was, which getTime_fileNameStyle and getTime_LogKey still
            // read.
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, 0);
            mGregorianCalendar.set(Calendar.MINUTE, 0);
            mGregorianCalendar.set(Calendar.SECOND, 0);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return this;
        }

        /**
         * 해당시간 날짜단위 setting(끝)
         * @return 끝으로 설정된 시간 객체
         */
        public WCalendar setHMS_end(){
            // Same in-place change, to 23:59:59 of the same day, again leaving milliseconds
            // untouched.
            mGregorianCalendar.set(Calendar.HOUR_OF_DAY, 23);
            mGregorianCalendar.set(Calendar.MINUTE, 59);
            mGregorianCalendar.set(Calendar.SECOND, 59);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return this;
        }


        /**
         * 사용자의 휴대폰 현재 시간설정을 기반으로 현재 시간을 불러옴
         * @return 현재 시간
         */
        public String getTime_system(){
            // Ignores the stored time and formats the device clock at this moment in the default
            // zone.
            long now = System.currentTimeMillis();
            Date date = new Date(now);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            return sdf.format(date);
        }
        /**
         * 설정된 시간을 불러옴
         * @return 설정된 시간
         */
        public String getTime(){
            return mInputTime;
        }
        public String getTime_beforeMin(int _minute){
            // Shifts in place and re-derives mInputTime, so calls accumulate: two calls with 30
            // leave the object an hour earlier, and 00:10 minus 30 becomes 23:40 of the previous
            // day. A negative argument moves forward.
            mGregorianCalendar.add(Calendar.MINUTE, - _minute);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return mInputTime;
        }
        /**
         * _day만큼 전의 날짜
         * @param _day 일 단위
         * @return _day만큼 전의 날짜
         */
        public String getTime_beforeDay(int _day){
            // Calendar.add carries across months and years, so the 1st minus one day lands on the
            // last day of the previous month.
            mGregorianCalendar.add(Calendar.DATE, -_day);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return mInputTime;
        }
        public String getTime_afterDay(int _day){
            mGregorianCalendar.add(Calendar.DATE, _day);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return mInputTime;
        }
        public String getTime_beforeMonth(int _month){
            // Calendar.add clamps the day: a 31st minus one month becomes the 30th when the
            // earlier month has only 30 days.
            mGregorianCalendar.add(Calendar.MONTH, -_month);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return mInputTime;
        }
        public String getTime_beforeYear(int _year){
            // A 29 February minus one year becomes 28 February, since Calendar.add clamps the day.
            mGregorianCalendar.add(Calendar.YEAR, -_year);
            mInputTime = UCalendarGregorian.with(mGregorianCalendar).getTime();
            return mInputTime;
        }

        /**
         * 파일명 지정에 사용할 시간 값
         * @return 파일명
         */
        public String getTime_fileNameStyle(){
            int millisecond = mGregorianCalendar.get(Calendar.MILLISECOND);
            // yyyy-MM-dd HH:mm:ss loses dashes and colons and its space becomes '_', giving
            // yyyyMMdd_HHmmss; milliseconds are appended unpadded, so 5 ms adds '5' and 50 ms adds
            // '50'.
            return mInputTime.replace("-","").replace(" ", "_").replace(":", "") + millisecond;
        }

        /**
         * 로그 시간값 반환('HH:mm:ss_' 뒤에 밀리초 기반 값)
         * @return 로그 키
         */
        public String getTime_LogKey(){
            int millisecond = mGregorianCalendar.get(Calendar.MILLISECOND);
            String time = getHourMinuteSecond() + "_";
            // Keeps two millisecond digits: 7 becomes '07', 42 stays '42', and 345 is cut to 34 by
            // integer division.
            if(millisecond < 10){
                time += "0" + millisecond;
            } else if (millisecond >= 100){
                time += millisecond / 10;
            } else {
                time += millisecond;
            }
            return time;
        }


        public String getTime_server(){
            // Gives yyyy-MM-dd_HH:mm:ss.
            return mInputTime.replace(" ", "_");
        }

        /**
         * 특정 형식별 Date getter
         * @param _sdf 날짜형식 지정객체(SimpleDateFormat)
         * @return 지정된 형식의 날짜
         */
        public String getDate(SimpleDateFormat _sdf){
            return UCalendarGregorian.with(mGregorianCalendar).getDate(_sdf);
        }

        /**
         * 날짜 getter
         * @return 'yyyy-MM-dd'까지의 날짜값
         */
        public String getDate(){
            if(UString.isValid(mInputTime)){
                // The first 10 characters; mInputTime keeps its time for the other getters.
                return mInputTime.substring(0, 10);
            }
            return mInputTime;
        }
        public String getDate_yyyymmdd(){
            // yyyy-MM-dd becomes yyyyMMdd.
            return getDate().replace("-", "");
        }
        public String getDate_yesterday(){
            // Takes the first ten characters of what UCalendarGregorian derives from the calendar,
            // or null rather than a partial string when UString.isValid rejects it; the tomorrow,
            // lastWeek, lastMonth and lastDays getters follow the same pattern, the last three via
            // getTime_day with 7, 30 or the given count.
            String yesterday = UCalendarGregorian.with(mGregorianCalendar).getTime_yesterday();
            if(UString.isValid(yesterday)){
                yesterday = yesterday.substring(0, 10);
            } else {
                yesterday = null;
            }
            return yesterday;
        }
        public String getDate_tomorrow(){
            String tomorrow = UCalendarGregorian.with(mGregorianCalendar).getTime_tomorrow();
            if(UString.isValid(tomorrow)){
                tomorrow = tomorrow.substring(0, 10);
            } else {
                tomorrow = null;
            }
            return tomorrow;
        }
        public String getDate_lastWeek(){
            String lastWeek = UCalendarGregorian.with(mGregorianCalendar).getTime_day(7);
            if(UString.isValid(lastWeek)){
                lastWeek = lastWeek.substring(0, 10);
            } else {
                lastWeek = null;
            }
            return lastWeek;
        }
        public String getDate_lastMonth(){
            String lastMonth = UCalendarGregorian.with(mGregorianCalendar).getTime_day(30);
            if(UString.isValid(lastMonth)){
                lastMonth = lastMonth.substring(0, 10);
            } else {
                lastMonth = null;
            }
            return lastMonth;
        }
        public String getDate_lastDays(int _days){
            String lastDate = UCalendarGregorian.with(mGregorianCalendar).getTime_day(_days);
            if(UString.isValid(lastDate)){
                lastDate = lastDate.substring(0, 10);
            } else {
                lastDate = null;
            }
            return lastDate;
        }


        /**
         * 입력된 시간의 년 값 반환
         * @return 입력된 시간 년 값
         */
        public int getYear(){
            // Returns -1 instead of throwing when mInputTime is null or too short, though
            // Integer.parseInt still throws NumberFormatException on non-digits; the other int
            // getters follow this rule with their own minimum lengths.
            if(mInputTime!=null && mInputTime.length() >= 4){
                return Integer.parseInt(mInputTime.substring(0, 4));
            }
            return -1;
        }
        public String getYear_string(){
            if(UString.isValid(mInputTime)){
                mInputTime = mInputTime.substring(0, 4);
            }
            return mInputTime;
        }



        public String getYearMonth(){
            if(UString.isValid(mInputTime)){
                mInputTime = mInputTime.substring(0, 7);
            }
            return mInputTime;
        }



        /**
         * 입력받거나 시스템의 현재 시간 기준 '년,월,일' 반환
         * @return {year, month, day}
         */
        public int[] getYearMonthDay(){
            // Read through UCalendarGregorian from the calendar rather than by slicing mInputTime.
            return new int[]{
                    UCalendarGregorian.with(mGregorianCalendar).getYear(),
                    UCalendarGregorian.with(mGregorianCalendar).getMonth(),
                    UCalendarGregorian.with(mGregorianCalendar).getDay()
            };
        }
        public int[] getYearMonthYesterDay(){
            return UCalendarGregorian.with(mGregorianCalendar).getYesterday();
        }


        public int getMonth(){
            if(mInputTime!=null && mInputTime.length() >= 7){
                return Integer.parseInt(mInputTime.substring(5, 7));
            }
            return -1;
        }
        public String getMonth_string(){
            String monthStr = "";
            // Keeps the leading zero, e.g. '03'; an empty string when mInputTime is too short.
            if(mInputTime!=null && mInputTime.length() >= 7){
                monthStr = mInputTime.substring(5, 7);
            }
            return monthStr;
        }
        public String getMonthDayHour(){
            String dayHour = "";
            // substring(5, 13) gives 'MM-dd HH'; a shorter mInputTime, or null, is returned as it
            // is, the same fallback the other multi-part string getters use.
            if(mInputTime!=null && mInputTime.length() >= 13){
                dayHour = mInputTime.substring(5, 13);
            } else {
                dayHour = mInputTime;
            }
            return dayHour;
        }
        public String getMonthDayHourMinute(){
            String dayHour = "";
            if(mInputTime!=null && mInputTime.length() >= 16){
                dayHour = mInputTime.substring(5, 16);
            } else {
                dayHour = mInputTime;
            }
            return dayHour;
        }
        public String getMonthDay(){
            String monthDay = "";
            if(mInputTime!=null && mInputTime.length() >= 10){
                monthDay = mInputTime.substring(5, 10);
            } else {
                monthDay = mInputTime;
            }
            return monthDay;
        }
        public String getMonthDayHourMinuteSecond(){
            String dayHour = "";
            if(mInputTime!=null && mInputTime.length() >= 19){
                dayHour = mInputTime.substring(5, 19);
            } else {
                dayHour = mInputTime;
            }
            return dayHour;
        }

        public int getDay(){
            if(mInputTime!=null && mInputTime.length() >= 10){
                return Integer.parseInt(mInputTime.substring(8, 10));
            }
            return -1;
        }
        public String getDay_string(){
            String day = "";
            if(mInputTime!=null && mInputTime.length() >= 10){
                day = mInputTime.substring(8, 10);
            }
            return day;
        }
        public int[] getDayHourMinute(){
            // The hour is read directly as HOUR_OF_DAY, so it runs 0 to 23.
            return new int[]{
                    UCalendarGregorian.with(mGregorianCalendar).getDay(),
                    mGregorianCalendar.get(Calendar.HOUR_OF_DAY),
                    UCalendarGregorian.with(mGregorianCalendar).getMinute()
            };
        }
        public int[] getDayHourMinuteSecond(){
            return new int[]{
                    UCalendarGregorian.with(mGregorianCalendar).getDay(),
                    mGregorianCalendar.get(Calendar.HOUR_OF_DAY),
                    UCalendarGregorian.with(mGregorianCalendar).getMinute(),
                    UCalendarGregorian.with(mGregorianCalendar).getSecond()
            };
        }
        public boolean isToday(){
            boolean isTodayString = false;
            // Compares only the yyyy-MM-dd part with UCalendarGregorian.with().getTime();
            // mInputTime must hold at least ten characters or substring throws.
            if(mInputTime.substring(0,10).equals(UCalendarGregorian.with().getTime().substring(0,10))){
                isTodayString = true;
            }
            return isTodayString;
        }
        /**
         * 입력시간의 요일 반환(일요일 = 1, 월요일 = 2)
         * @return 입력 시간 요일값
         */
        public int getDay_dayOfWeek(){
            return UCalendarGregorian.with(mGregorianCalendar).getDayOfWeek();
        }
        public String getDay_dayOfWeek_hangul(){
            // Maps Calendar's SUNDAY through SATURDAY to Korean one-character weekday names; any
            // other value leaves an empty string.
            int _dayOfWeek = UCalendarGregorian.with(mGregorianCalendar).getDayOfWeek();
            String dayOfWeek = "";
            if(_dayOfWeek == Calendar.SUNDAY){
                dayOfWeek = "일";
            } else if(_dayOfWeek == Calendar.MONDAY){
                dayOfWeek = "월";
            } else if(_dayOfWeek == Calendar.TUESDAY){
                dayOfWeek = "화";
            } else if(_dayOfWeek == Calendar.WEDNESDAY){
                dayOfWeek = "수";
            } else if(_dayOfWeek == Calendar.THURSDAY){
                dayOfWeek = "목";
            } else if(_dayOfWeek == Calendar.FRIDAY){
                dayOfWeek = "금";
            } else if(_dayOfWeek == Calendar.SATURDAY){
                dayOfWeek = "토";
            }
            return dayOfWeek;
        }
        /**
         * 입력시간 기준 해당 월의 마지막 날짜 반환
         * @return 마지막날
         */
        public int getDay_lastOfMonth(){
            return UCalendarGregorian.with(mGregorianCalendar).getLastOfMonth();
        }


        /**
         * 입력된 시간 24시간 형식의 시 값(yyyy-MM-dd 15:00:00 -> 15)
         * @return 시 값
         */
        public int getHour(){
            if(mInputTime!=null && mInputTime.length() >= 13){
                return Integer.parseInt(mInputTime.substring(11, 13));
            }
            return -1;
        }

        public String getHourMinute(){
            String hourMinute = "";
            if(mInputTime!=null && mInputTime.length() >= 16){
                hourMinute = mInputTime.substring(11, 16);
            } else {
                hourMinute = mInputTime;
            }
            return hourMinute;
        }
        public int[] getHourMinute_array(){
            int[] hourMinute = new int[]{0, 0};
            // Both parts stay 0 when mInputTime is shorter than 16 characters; '… 15:04:09' gives
            // {15, 4}.
            if(mInputTime!=null && mInputTime.length() >= 16){
                String h_ = mInputTime.substring(11, 13);
                String m_ = mInputTime.substring(14, 16);
                hourMinute[0] = Integer.parseInt(h_);
                hourMinute[1] = Integer.parseInt(m_);
            }
            return hourMinute;
        }
        public String getHourMinute_AmPm(){
            // Android's DateFormat gives a 12-hour clock with the locale's AM/PM marker, so 15:04
            // becomes 03:04 with the PM marker.
            CharSequence sf = DateFormat.format("aaa hh:mm", mGregorianCalendar.getTime());
            return (String)sf;
        }
        public String getHourMinuteSecond(){
            String hourMinute = "";
            if(mInputTime!=null && mInputTime.length() >= 19){
                hourMinute = mInputTime.substring(11, 19);
            } else {
                hourMinute = mInputTime;
            }
            return hourMinute;
        }

        public String getHourMin(int _hour, int _min){
            // Uses only the arguments, not the stored time: (9, 5) gives '09:05' and (12, 30)
            // gives '12:30'.
            return getZeroAdded(_hour) + ":" + getZeroAdded(_min);
        }

        /** 숫자(int) 값에 앞자리 '0' 붙이기
         * input = 1 -> 01, input = 10 = 10 */
        private String getZeroAdded(int _input) {
            if (_input < 10) {
                return "0" + String.valueOf(_input);
            } else {
                return String.valueOf(_input);
            }
        }

        /**
         * 입력된 시간 분 값
         * @return 분 값
         */
        public int getMinute(){
            if(mInputTime!=null && mInputTime.length() >= 16){
                return Integer.parseInt(mInputTime.substring(14, 16));
            }
            return -1;
        }
        public int[] getMinuteSecond(){
            int[] minuteSecond = new int[]{0, 0};
            // Both parts stay 0 when mInputTime is shorter than 19 characters.
            if(mInputTime!=null && mInputTime.length() >= 19){
                String m_ = mInputTime.substring(14, 16);
                String s_ = mInputTime.substring(17, 19);

                minuteSecond[0] = Integer.parseInt(m_);
                minuteSecond[1] = Integer.parseInt(s_);
            }
            return minuteSecond;
        }
        public String getMinuteSecond_string(){
            String minuteSecond = "";
            if(mInputTime!=null && mInputTime.length() >= 19){
                minuteSecond = mInputTime.substring(14, 19);
            } else {
                minuteSecond = mInputTime;
            }
            return minuteSecond;
        }
        public int getSecond(){
            if(mInputTime!=null && mInputTime.length() >= 19){
                return Integer.parseInt(mInputTime.substring(17, 19));
            }
            return -1;
        }

        /** 입력받은 시간의 long값 반환(밀리초단위) */
        public long getTime_long(){
            // Parses in the device's default zone and returns -1 on any exception from parsing;
            // setting the Date on a calendar and reading getTimeInMillis yields the same instant
            // as the Date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA);
            Date date = null;
            try {
                date = sdf.parse(mInputTime);
            } catch (Exception _e) {
                return -1;
            }
            Calendar calendar = UCalendarGregorian.with().getGregorianCalendar();
            calendar.setTime(date);
            return calendar.getTimeInMillis();
        }

        /**
         * 특정 시~분 사이 SLEEP시킬 경우
         * @param _sHour 시작 시
         * @param _sMin 시작 분
         * @param _eHour 종료 시
         * @param _eMin 종료 분
         * @return 지정된 시간 사이 여부
         */
        public boolean isTime_notSleep(int _sHour, int _sMin, int _eHour, int _eMin){
            boolean isNotSleep = false;
            // Hour and minute come from reparsing mInputTime through UCalendar.with(String).
            int hour = UCalendar.with(mInputTime).getHour();
            int min = UCalendar.with(mInputTime).getMinute();
            // True when the time lies from the end bound up to, but not including, the start
            // bound. Traced with start 23:00 and end 07:00: 12:00 passes the first test; 07:00
            // takes the third branch as 0 >= 0; 23:30 takes the second but fails 30 < 0; 03:00
            // matches no branch and gives false.
            if(hour < _sHour && hour > _eHour) {
                isNotSleep = true;
            } else if(hour == _sHour && hour > _eHour) {
                if(min < _sMin) {
                    isNotSleep =  true;
                }
            } else if(hour < _sHour && hour == _eHour) {
                if(min >= _eMin) {
                    isNotSleep =  true;
                }
            } else if(hour == _sHour && hour == _eHour) {
                if(min < _sMin && min >= _eMin) {
                    isNotSleep =  true;
                }
            }
            return isNotSleep;
        }
    }














    /** 두 날짜간의 간격의 일(day) 값 반환
     * 현재 날짜와 이전 날짜 차이를 확인할 때 사용함
     * @param _startDate 시작 날짜
     * @param _endDate 종료 날짜
     * @return days
     */
    public static long getTermOfDate(String _startDate, String _endDate){
        //String type을 Date type으로 변경
        long calDateDays = -1;
        // Parses in UTC, where every day has 86,400,000 ms, so dates 20 days apart give 20 even
        // across a daylight-saving change. Returns -1 when either string fails to parse. An end
        // before the start gives a negative count.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // SimpleDateFormat is lenient by default, so an out-of-range field rolls over instead
            // of failing, e.g. month 13 parses as January of the next year.
            Date startDate = formatter.parse(_startDate);
            Date endDate = formatter.parse(_endDate);
            calDateDays = (endDate.getTime()-startDate.getTime())/ (24*60*60*1000);
        } catch (Exception _e) {
            _e.printStackTrace();
        }
        return calDateDays;
    }


}
