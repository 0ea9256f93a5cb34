/*
 * Holds shared date and time formatters, each built once when the class loads from one of the
 * private pattern strings above it. Callers format or parse with these public instances directly.
 * The class is abstract and has only static members, so nothing creates an instance of it. Each
 * SimpleDateFormat takes the default locale and time zone at creation, and the locale also sets
 * the language of any day names it prints.
 */
package sk.bralaren.ccsi.control.app.cons.ui;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class DateFormatConstant {
    private static final String DATE_REG_FORMAT = "dd/MM/yyyy";
    private static final String DATE_FORMAT_D_M = "dd.MM";
    private static final String TIME_FORMAT_H_M = "HH:mm";
    private static final String DATE_TIME_D_M_H_M = "dd.MM HH:mm";
    private static final String DATE_TIME_D_M_HYPHEN_H_M = "dd.MM - HH:mm";
    /**
     * Unlike the other time patterns, single H is not zero-padded, so a time of 5:07 prints as
     * "5:07" here but as "05:07" under HH:mm.
     */
    private static final String DATE_TIME_D_M_Y_H_M = "dd.MM.yyyy, H:mm";
    private static final String DATE_TIME_D_M_Y_HH_M = "dd.MM.yyyy HH:mm";
    private static final String DATE_TIME_D_M_Y_HH_M_S = "dd.MM.yyyy HH:mm:ss";
    private static final String DATE_FORMAT_Y_M_D = "yyyy-MM-dd";

    private static final String DATE_FORMAT_D_M_Y = "dd.MM.yyyy";
    /**
     * EEE gives the short day name and EEEE below gives the full one, both in the default locale's
     * language.
     */
    private static final String DATE_FORMAT_EEE_D_M_Y = "EEE, dd.MM.yyyy";
    private static final String DATE_FORMAT_EEEE_D_M_Y = "EEEE, dd.MM.yyyy";

    private static final String DATE_TIME_Y_M_D_H_M = "yyyy-MM-dd HH:mm";
    private static final String DATE_TIME_Y_M_D_H_M_S = "yyyy-MM-dd HH:mm:ss";
    /**
     * The quoted 'T' is written literally between the date and the time, and the pattern carries
     * no zone or offset.
     */
    private static final String DATE_TIME_Y_M_D_T_H_M_S = "yyyy-MM-dd'T'HH:mm:ss";

    public static DateFormat REG_FORMAT = new SimpleDateFormat(DATE_REG_FORMAT);
    public static DateFormat DT_FORMATER_DM = new SimpleDateFormat(DATE_FORMAT_D_M);
    public static DateFormat DT_FORMATER_HM = new SimpleDateFormat(TIME_FORMAT_H_M);
    public static DateFormat DT_FORMATER_DMHM = new SimpleDateFormat(DATE_TIME_D_M_H_M);
    public static DateFormat DT_D_M_HYPHEN_H_M = new SimpleDateFormat(DATE_TIME_D_M_HYPHEN_H_M);
    public static DateFormat DATE_TIME_DMYHM = new SimpleDateFormat(DATE_TIME_D_M_Y_H_M);
    public static DateFormat DATE_TIME_DMYHHM = new SimpleDateFormat(DATE_TIME_D_M_Y_HH_M);
    public static DateFormat DATE_TIME_DMYHHMSS = new SimpleDateFormat(DATE_TIME_D_M_Y_HH_M_S);
    public static DateFormat DT_FORMATER_YMD = new SimpleDateFormat(DATE_FORMAT_Y_M_D);
    public static DateFormat DT_FORMATER_DMY = new SimpleDateFormat(DATE_FORMAT_D_M_Y);
    public static DateFormat DT_FORMATER_EEE_DMY = new SimpleDateFormat(DATE_FORMAT_EEE_D_M_Y);
    public static DateFormat DT_FORMATER_EEEE_DMY = new SimpleDateFormat(DATE_FORMAT_EEEE_D_M_Y);

    public static DateFormat DT_FORMATER_YMDHM = new SimpleDateFormat(DATE_TIME_Y_M_D_H_M);
    public static DateFormat DT_FORMATER_YMDHMS = new SimpleDateFormat(DATE_TIME_Y_M_D_H_M_S);
    public static DateFormat DT_FORMATER_YMDTHMS = new SimpleDateFormat(DATE_TIME_Y_M_D_T_H_M_S);
}
