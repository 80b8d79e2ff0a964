/*
 * Base class for groups of settings kept in SharedPreferences: subclasses fill prefix, pairCount,
 * pairs, prefs and prefsEditor, and each entry is stored as a string under the key prefix.name.
 * Reads go through a per-entry cache that is filled on first access, and list entries store their
 * option text, which is mapped back to an index on read. The set methods only stage edits on the
 * editor, while the save methods also call commit.
 */
package com.ixronix.alarmclocklib;

import android.content.SharedPreferences;

public class SettingsStore {
	
	String prefix;
	int pairCount;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
   	SettingEntry [] pairs;
   	/**
   	 * Passed as getString's default, so a missing key is told apart from any stored value and
   	 * replaced by the entry's default.
   	 */
   	final String voidMarker="<VOID-NOSTRING>"; 
   	public boolean initialized=false;

	
    public SettingsStore(){
    	
    	
    
	}
	
	
    public int getPairCount(){
  	  return pairCount;
    }
    
    
  public String getKey(int pairIndex){
		// Only the upper bound is checked; a negative index reaches the array and throws
		// ArrayIndexOutOfBoundsException.
		if ((pairIndex>=pairCount)){
			throw new IllegalArgumentException("pairIndex "+Integer.toString(pairIndex)+" out of bounds");
		}
		// e.g. prefix Log and name 3 give the key Log.3.
		return(prefix+"."+pairs[pairIndex].name);
	}
	public String getName(int pairIndex){
		if ((pairIndex>=pairCount)){
			throw new IllegalArgumentException("pairIndex "+Integer.toString(pairIndex)+" out of bounds");
		}
		return(pairs[pairIndex].name);
	}
    public Integer getOptionCount(int pairIndex){
    	Integer numOps=0;
    	
    	// Only list entries have options; a string entry throws.
    	if (pairs[pairIndex].stringType){
    		throw new IllegalArgumentException("icon not available on string type pairs");
    	}
  	  numOps= pairs[pairIndex].options.length;
  	  return(numOps);
    }
 	private String readString(int pairIndex){
 		
 		// Once cached, a value is never read from prefs again, so changes made to prefs outside
 		// this store are not seen.
 		if (pairs[pairIndex].cached){
 			return(pairs[pairIndex].cachedValue);
 		}else{
 			pairs[pairIndex].cached=true;
 			String readStringVal=voidMarker;
 			readStringVal = prefs.getString(getKey(pairIndex), voidMarker);
 			// A missing key yields the entry's default, which is cached but not written back to
 			// prefs.
 			if (readStringVal.equals(voidMarker)){
 				pairs[pairIndex].cachedValue=pairs[pairIndex].defaultValue;
 			}else{
 				pairs[pairIndex].cachedValue=readStringVal;
 			}
 			return(pairs[pairIndex].cachedValue);
 		}
 	}

    private int readIndex(int pairIndex){
   	  
   		// Shares the cached flag with readString; getValue picks one of the two by stringType.
   		if (pairs[pairIndex].cached){
   			return(pairs[pairIndex].cachedIndex);
   		}else{
   			pairs[pairIndex].cached=true;
   			String readStringVal=voidMarker;
   			readStringVal = prefs.getString(getKey(pairIndex), voidMarker);
   			if (readStringVal.equals(voidMarker)){
   				pairs[pairIndex].cachedIndex=pairs[pairIndex].defaultIndex;
   			}else{
   				int i=0;
   				int foundIndex=0;
   				boolean found=false;
   				// Scans every option without stopping, so with duplicate options the last match
   				// wins.
   				for (String val:pairs[pairIndex].options ){
   					if (val.equals(readStringVal)){
   						found=true;
   						foundIndex=i;
   					}
   					i++;
   				}
   				// A stored text that matches no option is logged together with every option, and
   				// then the call throws.
   				if (!found){
   					AppLog.log("trying to find: "+readStringVal);
   					for (String val:pairs[pairIndex].options ){
   						AppLog.log("val:"+val);
   					}
   					throw new IllegalArgumentException("pairValue "+prefix+"."+pairs[pairIndex].name+" not found");
   				}
   				pairs[pairIndex].cachedIndex=foundIndex;
   			}

   			return(pairs[pairIndex].cachedIndex);
   			
    		
    	}
    }
   public String getValue(int pairIndex){
	   if ((pairIndex>=pairCount)){
			throw new IllegalArgumentException("pairIndex "+Integer.toString(pairIndex)+" out of bounds");
		}
	    
	   if (pairs[pairIndex].stringType){
		   return(readString(pairIndex));
	   }else{
		   // e.g. options {a, b} with b stored give index 1 and return b.
		   return(pairs[pairIndex].options[readIndex(pairIndex)]);
	   }
   }
   public int getInt(int pairIndex){
       try{
        
    	  // Any failure, whether from a bad index or from text that is not a number, becomes
    	  // IllegalArgumentException; "-1" parses to -1.
    	  return(Integer.valueOf(getValue(pairIndex)));
    	  
       }catch (Exception e){
   		throw new IllegalArgumentException("pairIndex "+Integer.toString(pairIndex)+" must be an integer");
    	   
       }
    }
   public int getIndex(int pairIndex){
	   if (pairs[pairIndex].stringType){
		   throw new IllegalArgumentException("getPairIndex not valid for string type pairs");
	   }
	   return(readIndex(pairIndex));
   }
   /**
    * Updates the cache and stages the edit without committing; call commit or a save method to
    * persist it.
    */
   public void setString(int pairIndex,String val) {
     putString(pairIndex,val,false);
   }
   public void setIndex(int pairIndex, int inVal){
	   putIndex(pairIndex, inVal, false);
   }

  public void commit(){
	  // apply writes in the background and reports no failure.
	  prefsEditor.apply();
  }

  /**
   * Numbers are stored as decimal strings, so the entry must be a string entry; getInt parses them
   * back.
   */
  public void saveNumber(int pairIndex,int val){
	  putString(pairIndex,String.valueOf(val),true);	  
  }
  public void setNumber(int pairIndex,int val){
	  putString(pairIndex,String.valueOf(val),false);	  
  }
  public void saveString(int pairIndex,String val){
	  putString(pairIndex,val,true);
  }

  public void saveIndex(int pairIndex,int inVal){
	  putIndex(pairIndex,inVal,true);
	  
  }
   private void putString(int pairIndex,String val,boolean doCommit){
		  if(!pairs[pairIndex].stringType){
			  throw new IllegalArgumentException(pairs[pairIndex].name +"must be set to a string");
		  }
		  // The cache is updated before the editor, so reads return the new value even before
		  // commit.
		  pairs[pairIndex].cachedValue=val;
		  pairs[pairIndex].cached=true;
		  prefsEditor.putString(prefix+"."+pairs[pairIndex].name, val);
		  if (doCommit){
			  commit();
		  }
   }
   private void putIndex(int pairIndex,int inVal, boolean doCommit){
		  if(pairs[pairIndex].stringType){
			  throw new IllegalArgumentException(pairs[pairIndex].name +"must be set to an int");
		  }
		  pairs[pairIndex].cachedIndex=inVal;
		  pairs[pairIndex].cached=true;
  		  // Stores the option text, not the index, so readIndex can map it back; inVal must be
  		  // within options.
  		  prefsEditor.putString(prefix+"."+pairs[pairIndex].name ,pairs[pairIndex].options[inVal] );
		  if(doCommit){
			  	commit();
		  }
	   }
	
}
