package com.brarovio.core.base;

import java.lang.reflect.Method;

public class BaseDTO {
	// Copies every non-null getter value of objOther into the matching setter of this object
	public void merge(Object objOther){
		 String fromName, toName;
		    Method[] methodsOther = objOther.getClass().getMethods();
		    Method[] methodsThis = getClass().getMethods();
		    for (Method fromMethod: methodsOther) {
		        for (Method toMethod: methodsThis) {
		            if (toMethod.getName().startsWith("get") && fromMethod.getName().startsWith("get")) {
		                fromName = fromMethod.getName();
		                toName = toMethod.getName();
		                try {
		                	// Getters pair only by identical name, and the setter is looked up
		                	// with this object's getter return type. A missing or differently
		                	// typed setter is printed, not rethrown; getClass has none and is skipped.
		                	if(fromName.equals(toName) && !fromName.equals("getClass")){
		                		toName = fromName.replaceFirst("get", "set");
		                		Method setMethod = getClass().getMethod(toName, toMethod.getReturnType()); 
		                		Object value = fromMethod.invoke(objOther, (Object[])null);
		                		// Null values are skipped, so a merge never clears a field already
		                		// set here.
		                		if (value != null) { 
		                            setMethod.invoke(this, value);
		                        }
		                	}
		                } catch (Exception e) {
		                	e.printStackTrace();
		                }
		            }
		        }
		    }
	}
}
