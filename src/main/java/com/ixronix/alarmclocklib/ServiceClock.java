/*
 * Draws the widget picture and pushes it to every home-screen widget named in the start intent.
 * onStart picks colors for the chosen theme and works out a pixel size from the widget's options,
 * falling back to a 320dp square. When the widget product is enabled it calls renderWidgetBitmap
 * and shows that bitmap; otherwise it shows the plain text view instead. renderWidgetBitmap reads
 * ActiveAlarm and the shared settings store, and draws the time, date and a row with the alarm
 * icon and text. The static fields keep the alarm time, color and graphic used by the latest
 * render, and the service stops itself after each update pass.
 */
package com.ixronix.alarmclocklib;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// widget service: renders the current time and date, plus the next active alarm

public class ServiceClock extends Service {
	
	/**
	 * Shared by every instance: the alarm time, color index and graphic index used in the most
	 * recent render, with -1 when nothing was drawn.
	 */
	static long     lastRenderTime = -1;
	static int      lastColorIndex = -1;
	static int      lastGraphicIndex = -1;

    /**
     * Builds a bitmap of widthPx by min(widthPx, heightPx); every font size, offset and icon size
     * is a fixed fraction of clockSize, so the layout scales with the widget. When an alarm is
     * set, the stored color index must lie in 0..4 and the graphic index in 0..5, because they
     * index five-entry and six-entry arrays.
     */
    public Bitmap renderWidgetBitmap ( int widthPx, int heightPx ) {

        // The alarm time is recorded first, while color and graphic go back to -1 and are set
        // again only if an alarm row is drawn.
        lastRenderTime = ActiveAlarm.nextAlarmTime;
        lastColorIndex = -1;
        lastGraphicIndex = -1;
        
        int             timeFontSize = 0;
        int             ampmFontSize = 0;
        int             dateFontSize = 0;
        int             alarmTextFontSize  = 0; 
        int             iconSize = 0;
        int             color;
        boolean         compactAlarm = false;
        boolean         timeShown = false;
        int             alarmColors[] = null;
        
        Calendar timeCalendar = Calendar.getInstance();
        Calendar alarmCalendar = null;
        timeCalendar.setTimeInMillis( System.currentTimeMillis() ); 

        // get the active alarm time calendar
        if ( ActiveAlarm.nextAlarmTime != Long.MAX_VALUE ) {

            // alarmCalendar stays null when ActiveAlarm.nextAlarmTime is Long.MAX_VALUE, so
            // compactAlarm can only be true when an alarm is set.
            alarmCalendar = Calendar.getInstance();
            alarmCalendar.setTimeInMillis( ActiveAlarm.nextAlarmTime );  

            // small widgets only show the alarm, scaled up
            if ( heightPx < AppContext.dpToPx( this.getApplicationContext(), 110) )
                compactAlarm = true;
        }

        // first get dimensions, height is clamped to width
        int width = widthPx;
        // Only the height is clamped, so a 300x500 px widget gives a 300x300 bitmap, while a
        // 500x300 one keeps 500x300 and the drawing is centered horizontally.
        int height = heightPx;                  
        if ( heightPx > widthPx ) {

            height = widthPx; 
        }

        // define alarm text for determining graphic sizing 
        int clockSize = Math.min( width, height );

        // Compact mode makes clockSize larger than the bitmap so that the single alarm row fills a
        // short widget. For example, 100 px becomes 400 on a widget wider than 220dp and 260
        // otherwise, then 320 or 208 if the alarm is on another day. Multiplication comes before
        // the integer division.
        if ( compactAlarm ) {

            // scale everything up, a little less if alarm is not set to today
            if ( width > AppContext.dpToPx( this.getApplicationContext(), 220) )                  
                clockSize = clockSize * 40/10;      // widget with 220dp x 220dp or more
            else
                clockSize = clockSize * 26/10;      // widget with smaller dims scale a little less

            // Only the day of the year is compared, not the year.
            if ( alarmCalendar.get(Calendar.DAY_OF_YEAR) != timeCalendar.get(Calendar.DAY_OF_YEAR)) {
                clockSize = clockSize * 80/100; // scale down if day doesnt match     
            }
        }

        // The bitmap is created fresh on each render, and the asset typeface is also reloaded each
        // time.
        Bitmap bitmap = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_4444 );
        Canvas canvas = new Canvas( bitmap );
        Typeface typeface = Typeface.createFromAsset( getApplicationContext().getAssets(), "fonts/robotolight.ttf" );

        // get paint reference and set parameters, different colors for widget themes
        ColorScheme theme = ColorScheme.values()[AppContext.store.generalSettings.getIndex( GeneralSettingKey.widgetTheme.ordinal() )];
        // The white and whiteOnBlack themes draw white text with light alarm tints. Every other
        // value, through the default label, draws black text with dark tints. Both arrays have
        // five entries, indexed by the alarm's color setting.
        switch ( theme ) {

        case white:            
        case whiteOnBlack:      color = getApplicationContext().getResources().getColor( android.R.color.white ); 
                                alarmColors = new int[] { ColorIds.color_orange_light, 
                                                           ColorIds.color_blue_light,
                                                           ColorIds.color_purple_light,
                                                           ColorIds.color_green_light,
                                                           ColorIds.color_red_light };
                                break;
        default: 
        case black:             
        case blackOnWhite:      color = getApplicationContext().getResources().getColor( android.R.color.black ); 
                                alarmColors = new int[] { ColorIds.color_orange_dark, 
                                                           ColorIds.color_blue_dark,
                                                           ColorIds.color_purple_dark,
                                                           ColorIds.color_green_dark,
                                                           ColorIds.color_red_dark };
                                break;
        }

        // now set drawing parameters    
        timeFontSize = clockSize * 27/100;
        // With clockSize 200 this gives time 54, am/pm 24, date 24 and alarm text 20 px.
        ampmFontSize = clockSize * 12/100;
        dateFontSize = clockSize * 12/100;
        alarmTextFontSize  = clockSize * 10/100;   

        // now also compute center lines for time and alarm/date drawing
        int centerY = height/2;
        int timeCenterY = (timeFontSize/2) + centerY;

        // the icon occupies a minumim square of width 12%, smaller when only the alarm is shown
        iconSize = clockSize * 12/100;   
        // For example, clockSize 320 gives an icon of 38 px, reduced to 28 px in compact mode.
        if ( compactAlarm )
            iconSize = iconSize * 75/100;

        // create a font paints and define color or use widget default white
        Paint timePaint = new Paint();
        timePaint.setAntiAlias( true );
        timePaint.setTypeface( typeface ); 
        timePaint.setColor( color );

        // if space is very small, don't show time or date when alarm is set
        if (( heightPx >= AppContext.dpToPx( this.getApplicationContext(), 110)) || ( ActiveAlarm.nextAlarmTime == Long.MAX_VALUE )) {

            // Measured from the top of the clockSize square centered in the bitmap: with height
            // and clockSize 300, the value is 75 with no alarm and 45 with one. Text baselines sit
            // a further timeFontSize lower.
            if ( ActiveAlarm.nextAlarmTime == Long.MAX_VALUE )
                timeCenterY = (height/2) - (clockSize/2) + (clockSize * 25/100);     // 25 percent down if no alarm active
            else
                timeCenterY = (height/2) - (clockSize/2) + (clockSize * 15/100);     // 15 percent down if alarm active

            timePaint.setTextSize( timeFontSize );

            //draw time 
            Paint amPmPaint = new Paint();
            amPmPaint.setAntiAlias( true );
            amPmPaint.setTypeface( typeface ); 
            amPmPaint.setColor( color );
            amPmPaint.setTextSize( ampmFontSize );

            String time = "";
            String amPmString = "";
            int amPmWidth = 0;
            
            // get current formatted time and am/pm string s
            if ( AppContext.is24HourFormat( this ) ) {

                time = new SimpleDateFormat("HH:mm").format( timeCalendar.getTime( ) );
            } 
            else {

                time = new SimpleDateFormat("h:mm").format( timeCalendar.getTime( ) );
                amPmString = new SimpleDateFormat("a").format( timeCalendar.getTime( ) );
                amPmWidth = (int)amPmPaint.measureText( amPmString );
            } 

            int timeWidth    = (int) timePaint.measureText(time);
            // Centers the time and the am/pm together, with a gap of about clockSize/200 between
            // them. With width 300, timeWidth 100, amPmWidth 30 and clockSize 300, the gap term is
            // 0: the time spans 85..185 and the am/pm starts at 185.
            canvas.drawText( time, 
                             (width/2) - (timeWidth/2) - (amPmWidth/2) - ((clockSize/200)/2),
                             timeCenterY + timeFontSize,
                             timePaint );

            if ( amPmWidth > 0 ) {
                canvas.drawText( amPmString, 
                                (width/2) + (timeWidth/2) + ((clockSize/200)/2) - (amPmWidth/2),
                                timeCenterY + timeFontSize,
                                 amPmPaint );
            }

            // The date pattern comes from a string resource. timePaint is reused at the date size,
            // and the baseline sits dateFontSize plus clockSize/40 below the time baseline.
            String date = new SimpleDateFormat( getString( StringResources2.date_format_widget )).format( timeCalendar.getTime( ));
            timePaint.setTextSize( dateFontSize );
            timePaint.setTypeface( typeface ); 
            int dateWidth = (int) timePaint.measureText(date);
            canvas.drawText( date,
                    (width/2) - (dateWidth/2),
                    timeCenterY + timeFontSize + dateFontSize + clockSize/40,
                    timePaint );

            // This decides whether the alarm row is drawn below the date or centered on its own.
            timeShown = true;
        }		

        if ( ActiveAlarm.nextAlarmTime != Long.MAX_VALUE ) {

            // The alarm settings are looked up through ActiveAlarm.nextAlarmIndex, which must be a
            // valid index into alarmSettings whenever an alarm time is set.
            lastColorIndex = AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getIndex( AlarmSettingKey.color.ordinal() );
            int colorRes = alarmColors[ lastColorIndex ];
            
            int graphics[] = new int[] { ResIds.alarmGraphic1,
                                         ResIds.alarmGraphic2,
                                         ResIds.alarmGraphic3,
                                         ResIds.alarmGraphic4,
                                         ResIds.alarmGraphic5,
                                         ResIds.alarmGraphic6 };
            
            lastGraphicIndex = AppContext.store.alarmSettings[ActiveAlarm.nextAlarmIndex].getIndex( AlarmSettingKey.graphic.ordinal() );

            int graphicRes = graphics[ lastGraphicIndex ];
            String alarmText = "";

            // get alarm time in long again
            if ( alarmCalendar != null ) {

                SimpleDateFormat sdf;
                if ( AppContext.is24HourFormat( getApplicationContext() )) {
                    // An alarm on today's day of the year shows only its time; any other day gets
                    // a short weekday prefix. The 12-hour pattern puts am/pm right after the
                    // minutes with no space.
                    sdf = ( alarmCalendar.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) ? 
                            new SimpleDateFormat("HH:mm") : new SimpleDateFormat("EEE HH:mm"); 
                } else {
                    sdf = ( alarmCalendar.get(Calendar.DAY_OF_YEAR) == timeCalendar.get(Calendar.DAY_OF_YEAR)) ? 
                            new SimpleDateFormat("h:mma") : new SimpleDateFormat("EEE h:mma"); 
                }                       
                alarmText  = sdf.format( alarmCalendar.getTime( ));
            }

            timePaint.setTextSize( alarmTextFontSize );  
            int textWidth = (int) timePaint.measureText( alarmText );
            // The row width counts the icon plus an eighth of its size as a gap, so the whole row
            // is centered. For example, 80 px of text with a 36 px icon gives 120; the text starts
            // at width/2 - 60 + 40 and the icon sits to its left.
            textWidth += ( iconSize * 9/8 );

            // compute y for alarm icon or text when displayed under time
            int textIconY = timeCenterY + (timeFontSize + dateFontSize + clockSize/8);

            if ( timeShown ) {
                
                canvas.drawText( alarmText, 
                                 (width/2) - (textWidth/2) + (iconSize*9/8),
                                 textIconY + alarmTextFontSize,
                                 timePaint );           
            
            } else {

                // With no time shown, the text is centered vertically: the baseline goes 35% of
                // the font size below the middle instead of the full half.
                canvas.drawText( alarmText,
                        (width/2) - (textWidth/2) + (iconSize*9/8),
                        (height/2) + (alarmTextFontSize/2)*70/100,           // small adjust up on center here
                        timePaint );           

            }

            // Now show bitmap next to the small text in normal canvas bitmap size
            Bitmap alarmBitmap = BitmapFactory.decodeResource( getApplicationContext().getResources(), graphicRes );
            Rect src = new Rect();
            // The whole resource bitmap is scaled into the iconSize square that dst describes.
            src.set( 0, 0, alarmBitmap.getWidth(), alarmBitmap.getHeight());

            // bitmap destination bounding box
            Rect dst = new Rect();

            if ( timeShown ) {

                // The icon is pulled left by clockSize/40 and dropped by clockSize/200 from the
                // row top, so it lines up with the text beside it.
                int iconXMargin = clockSize/40;
                int iconYMargin = clockSize/200;

                dst.set( width/2 - textWidth/2 - iconXMargin, 
                        textIconY + iconYMargin, 
                        (width/2) - (textWidth/2) + iconSize - iconXMargin, 
                        textIconY + iconYMargin + iconSize );

            } else {

                // In compact mode the icon is centered on the vertical middle and pulled left by
                // the smaller margin of clockSize/80.
                int iconXMargin = clockSize/80;

                dst.set( (width/2) - (textWidth/2) - iconXMargin, 
                         (height/2) - (iconSize/2),
                         (width/2) - (textWidth/2) + iconSize - iconXMargin, 
                         (height/2) + (iconSize/2));
            }

            // finally draw bitmap, tinted with the alarm color
            Paint p = new Paint();
            p.setAntiAlias( true );
            // With a multiply of 0x000001 the graphic's own RGB is scaled almost to zero while
            // alpha is kept. Each opaque pixel therefore takes the alarm color added by the
            // filter, and the graphic is drawn as a tinted silhouette.
            p.setColorFilter( new LightingColorFilter( 1, getApplicationContext().getResources().getColor( colorRes )));
            canvas.drawBitmap( alarmBitmap, src, dst, p ); 
        }
        
        return bitmap;
    }

    @Override
    public IBinder onBind(Intent intent) {
       // Returning null means the service cannot be bound; it only works through start requests.
       return null;
    }

    /**
     * This reads the widget ids from EXTRA_APPWIDGET_IDS and rebuilds the full RemoteViews for
     * each one; the service stops itself once the loop ends.
     */
    @Override
    public void onStart( Intent intent, int startId ) {

        // get the ID that is the widget we are being asked to update 
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance( getApplicationContext( ));
        int[] appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);

        // for each widget we are being asked to update
        for (int widgetId : appWidgetIds) {

            // instantiate <widgetId> specific remote views 
            RemoteViews remoteViews = new RemoteViews( getApplicationContext().getPackageName(), ResIds.widgetLayout );

            // get the theme id and show/hide icons as per that
            ColorScheme theme = ColorScheme.values()[AppContext.store.generalSettings.getIndex( GeneralSettingKey.widgetTheme.ordinal() )];
            // Only the two on-background themes show the background view, filled with a solid
            // system color. black and white hide it, and every theme sets the color of the
            // fallback text view.
            switch ( theme ) {

                case whiteOnBlack:      remoteViews.setImageViewResource( ResIds.widgetBackground, android.R.color.black ); 
                                        remoteViews.setViewVisibility( ResIds.widgetBackground, View.VISIBLE ); 
                                        remoteViews.setTextColor( ResIds.widgetText, getResources().getColor( android.R.color.white ));
                                        break;
                case blackOnWhite:      remoteViews.setImageViewResource( ResIds.widgetBackground, android.R.color.white );  
                                        remoteViews.setViewVisibility( ResIds.widgetBackground, View.VISIBLE ); 
                                        remoteViews.setTextColor( ResIds.widgetText, getResources().getColor( android.R.color.black));
                                        break;
                case black:             remoteViews.setViewVisibility( ResIds.widgetBackground, View.INVISIBLE ); 
                                        remoteViews.setTextColor( ResIds.widgetText, getResources().getColor( android.R.color.black));
                                        break;
                default:
                case white:             remoteViews.setViewVisibility( ResIds.widgetBackground, View.INVISIBLE ); 
                                        remoteViews.setTextColor( ResIds.widgetText, getResources().getColor( android.R.color.white ));
                                        break;
            }

            if ( ResIds.DEBUG ) {
            	AppLog.log("========================= 100 dp to px = " + AppContext.dpToPx( getApplicationContext(), 100) );
            	AppLog.log("    is landscape = " + ( getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ) );
            	AppLog.log("    SDK version = " + Build.VERSION.SDK_INT );
            }


            int widthPx = 0;
            int heightPx = 0;

            // The size uses the minimum width and the maximum height the launcher reports,
            // converted from dp to px. Before JELLY_BEAN these options are not read and both
            // values stay 0.
            if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ) {

                Bundle options = appWidgetManager.getAppWidgetOptions( widgetId );

                if ( ResIds.DEBUG ) {
                	AppLog.log("    min width in px = " + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
                	AppLog.log("    max width in px = " + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH));
                	AppLog.log("    min height in px = " + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT));
                	AppLog.log("    max height in px = " + options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT));
                }

                widthPx = AppContext.dpToPx( getApplicationContext(), options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH));
                heightPx = AppContext.dpToPx( getApplicationContext(),options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT));
            } 

            // sdk < android.os.Build.VERSION_CODES.JELLY_BEAN
            else {

                widthPx = 0;
                heightPx = 0;
            }

            // fall back to a 320dp square render size
            if ( widthPx == 0 || heightPx == 0 ) {
                heightPx  = AppContext.dpToPx( getApplicationContext(), 320 );
                widthPx   = heightPx;
            }

            // if the platform widgets are enabled, ok. Show Bitmap and set RemoteViews
            if ( AppContext.alarmNotifier.isEnabled( Product.widget, true ) ) {

                // Only this branch renders a bitmap. Otherwise the image view is hidden and the
                // text view shown instead, so no drawing work is done.
                remoteViews.setViewVisibility( ResIds.widgetImage, View.VISIBLE );
                remoteViews.setViewVisibility( ResIds.widgetText, View.INVISIBLE );

                remoteViews.setImageViewBitmap( ResIds.widgetImage, renderWidgetBitmap( widthPx, heightPx ));
            } else {

                remoteViews.setViewVisibility( ResIds.widgetImage, View.INVISIBLE );
                remoteViews.setViewVisibility( ResIds.widgetText, View.VISIBLE );
            }

            // Register an onClickListener here to launch the alarm clock 
            Intent launchIntent = new Intent( getApplicationContext(), ActivityHome.class );
            // Request code 0 with no flags, so every widget gets the same intent that opens
            // ActivityHome.
            PendingIntent pendingIntent = PendingIntent.getActivity( getApplicationContext(), 0, launchIntent, 0 );
            remoteViews.setOnClickPendingIntent( ResIds.widgetImage, pendingIntent );

            appWidgetManager.updateAppWidget( widgetId, remoteViews );
        } 

        // The service stops itself after one pass over the ids, so each widget update needs a new
        // start request.
        stopSelf();
        super.onStart( intent, startId );
    }
}
