package com.ixronix.alarmclocklib;

/**
 * Snapshot of what the clock view shows: one float per AlarmField, the active field, picker modes,
 * meridiems, labels and visibility flags. copyFrom copies the values element by element into this
 * instance's own array, so a copied state does not share values with its source.
 */
public class ClockState {
	public ClockState(){
		
	}
	
	public ClockState(ClockState source){
		// Field initializers run before this body, so values already holds this instance's own
		// array for copyFrom to fill.
		copyFrom(source);
		
	}

	/**
	 * Unlike the copy constructor, this keeps the caller's values array itself, so later changes
	 * to that array show here; finished keeps its default of false.
	 */
	public ClockState(float [] values, AlarmField field, PickerMode kind, PickerMode altKind, Meridiem meridiem, Meridiem altMeridiem, boolean enabled, String preAlarmLabel, String snoozeLimitLabel, String pushBackLabel, String pullForwardLabel, String endsInLabel,boolean visible) {
		super();
		this.values = values;
		this.field = field;
		this.kind = kind;
		this.altKind = altKind;
		this.meridiem = meridiem;
		this.altMeridiem = altMeridiem;
		this.enabled = enabled;
		this.preAlarmLabel = preAlarmLabel;
		this.snoozeLimitLabel = snoozeLimitLabel;
		this.pushBackLabel = pushBackLabel;
		this.pullForwardLabel = pullForwardLabel;
		this.endsInLabel = endsInLabel;
		this.visible=visible;
	}
	
	public void copyFrom(ClockState source){
		// The loop runs over this array's length, so source.values must be at least as long; both
		// default to one slot per AlarmField.
		for (int i=0;i< values.length;i++){
			this.values[i]=source.values[i];
		}
		this.field=source.field;
		this.kind=source.kind;
		this.altKind=source.altKind;
		this.meridiem=source.meridiem;
		this.altMeridiem=source.altMeridiem;
		this.enabled=source.enabled;
		this.preAlarmLabel=source.preAlarmLabel;
		this.snoozeLimitLabel=source.snoozeLimitLabel;
		this.pushBackLabel=source.pushBackLabel;
		this.pullForwardLabel=source.pullForwardLabel;
		this.endsInLabel=source.endsInLabel;
		// finished is not copied and keeps this instance's own value.
		visible=source.visible;
		
	}
	/**
	 * One slot per AlarmField constant, ten in all including none.
	 */
	public float [] values=new float[AlarmField.values().length];
	public AlarmField field=AlarmField.none;
	public PickerMode kind=PickerMode.alarm;
	public PickerMode altKind=PickerMode.none;
	public Meridiem meridiem=Meridiem.none;
	public Meridiem altMeridiem=Meridiem.none;
	public boolean enabled=true;
	public String preAlarmLabel="";
	public String snoozeLimitLabel="";
	public String pushBackLabel="";
	public String pullForwardLabel="";
	public String endsInLabel="";
	public boolean visible=true;
	public boolean finished=false;

}
