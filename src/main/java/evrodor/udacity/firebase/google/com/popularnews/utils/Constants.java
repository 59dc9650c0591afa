/*
 * Holds the RSS feed addresses of five Nigerian news sites and a sports site, grouped by topic,
 * each group headed by an int category code. The category codes run 0 to 7 with one repeat, and a
 * separate 1 to 4 numbering covers the sports site's league feeds. The class holds only static
 * constants. Not every source has a feed in every group, so code that picks a URL by category and
 * source has to handle absent pairs.
 */
package evrodor.udacity.firebase.google.com.popularnews.utils;

public class Constants {

    //Home Urls
    public final static int HOME = 0;
    /**
     * The Independent, DailyPost, PM News and Vanguard use their site-wide feed here, but The
     * Sun's home entry is its national category feed, the same string as THE_SUN_NATIONAL_URL.
     */
    public final static String INDEPENDENT_HOME_URL = "https://www.independent.ng/feed/";
    public final static String DAILYPOST_HOME_URL = "https://dailypost.ng/feed/";
    public final static String PM_HOME_URL = "https://www.pmnewsnigeria.com/feed/";
    public final static String VANGUARD_HOME_URL = "https://www.vanguardngr.com/feed/";
    public final static String THE_SUN_HOME_URL = "https://www.sunnewsonline.com/category/national/feed/";

    //Entertainment Urls
    public final static int ENTERTAINMENT = 1;
    /**
     * Entertainment is one of the groups with a feed from all five sources, as are sports and
     * politics.
     */
    public final static String INDEPENDENT_ENTERTAINMENT_URL = "https://www.independent.ng/category/entertain/feed/";
    public final static String DAILYPOST_ENTERTAINMENT_URL = "https://dailypost.ng/entertainment/feed/";
    public final static String PM_ENTERTAINMENT_URL = "https://www.pmnewsnigeria.com/category/entertainment/feed/";
    public final static String VANGUARD_ENTERTAINMENT_URL = "https://www.vanguardngr.com/category/entertainment/feed/";
    public final static String THE_SUN_ENTERTAINMENT_URL = "https://www.sunnewsonline.com/category/entertainment/feed/";


    //Sport Urls
    public final static int SPORTS = 2;
    public final static String INDEPENDENT_SPORTS_URL = "https://www.independent.ng/category/sports/feed/";
    public final static String DAILYPOST_SPORTS_URL = "https://dailypost.ng/sport-news/feed/";
    public final static String PM_SPORTS_URL = "https://www.pmnewsnigeria.com/category/sports/feed/";
    public final static String VANGUARD_SPORTS_URL = "https://www.vanguardngr.com/category/sports/feed/";
    public final static String THE_SUN_SPORTS_URL = "https://www.sunnewsonline.com/category/sporting-sun/feed/";


    //Politics Urls
    public final static int POLITICS = 3;
    /**
     * Politics lists the same five sources as home, entertainment and sports, but in a different
     * order, so code pairing these constants by position must not assume one order across groups.
     */
    public final static String DAILYPOST_POLITICS_URL = "https://dailypost.ng/politics/feed/";
    public final static String PM_POLITICS_URL = "https://www.pmnewsnigeria.com/category/politics/feed/";
    public final static String THE_SUN_POLITICS_URL = "https://www.sunnewsonline.com/category/politics/feed/";
    public final static String INDEPENDENT_POLITICS_URL = "https://www.independent.ng/category/politics/feed/";
    public final static String VANGUARD_POLITICS_URL = "https://www.vanguardngr.com/category/politics/feed/";


    //Relationships Urls
    public final static int RELATIONSHIPS = 6;
    /**
     * Relationships has only a Vanguard feed, and its code is 6 even though it is declared before
     * METRO (4) and BUSINESS (5).
     */
    public final static String VANGUARD_RELATIONSHIPS_URL = "https://www.vanguardngr.com/category/romance-an-relationships/feed/";

    //Metro Urls
    public final static int METRO = 4;
    /**
     * The Metro group holds DailyPost's metro feed and Vanguard's jobs feed, and JOBS below reuses
     * METRO's value 4, so a switch on the code cannot tell them apart.
     */
    public final static String DAILYPOST_METRO_URL = "https://dailypost.ng/metro/feed/";
    public final static String VANGUARD_JOBS_URL = "https://www.vanguardngr.com/category/jobs/feed/";


    //Business Urls
    public final static int BUSINESS = 5;
    /**
     * Business has no DailyPost feed.
     */
    public final static String INDEPENDENT_BUSINESS_URL = "https://www.independent.ng/category/business/feed/";
    public final static String PM_BUSINESS_URL = "https://www.pmnewsnigeria.com/category/business/feed/";
    public final static String VANGUARD_BUSINESS_URL = "https://www.vanguardngr.com/category/business/feed/";
    public final static String THE_SUN_BUSINESS_URL = "https://www.sunnewsonline.com/category/business/feed/";

    //Metro
    public final static int JOBS = 4;

    //National
    public final static int NATIONAL = 7;
    /**
     * National has a single source, The Sun, under code 7.
     */
    public final static String THE_SUN_NATIONAL_URL = "https://www.sunnewsonline.com/category/national/feed/";




    //Complete Sports
    public  final static String COMPLETE_SPORTS_HOME_URL = "https://www.completesports.com/feed/";
    /**
     * The sports site's feeds carry no topic code: one site-wide feed plus four league feeds,
     * matched in order by EPL to BUNDESLIGA below.
     */
    public final static String COMPLETE_SPORTS_EPL_URL = "https://www.completesports.com/category/world-football/epl-news/feed/";
    public final static String COMPLETE_SPORTS_UCL_URL =  "https://www.completesports.com/category/world-football/ucl-news/feed/";
    public final static String COMPLETE_SPORTS_LA_LIGA_URL = "https://www.completesports.com/category/world-football/la-liga-news/feed/" ;
    public final static String COMPLETE_SPORTS_BUNDESLIGA_URL = "https://www.completesports.com/category/world-football/bundesliga-news/feed/";


    /**
     * League codes 1 to 4 overlap ENTERTAINMENT through METRO/JOBS, so they only make sense next
     * to the sports site's league URLs, never mixed with topic codes.
     */
    public final static int EPL = 1;
    public final static int UCL = 2;
    public final static int LA_LIGA = 3;
    public final static int BUNDESLIGA = 4;





    /**
     * The private constructor stops instantiation, so the constants are reached only through the
     * class name.
     */
    private Constants(){}





}
