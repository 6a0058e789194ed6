/*
 * Contract supplying a Conviva device type, descriptive strings and a custom tag map, plus a
 * clearSession hook.
 */
package o;

import com.conviva.api.ConvivaConstants;

import java.util.Map;

public interface DeviceInfoProvider {

	void clearSession();

	ConvivaConstants.DeviceType getDeviceType();

	Map<String, Object> getCustomTags();

	String getFrameworkName();

	String getId();

	String getKey();

	String getLabel();

	String getName();

	String getPlatform();

	String getSource();

	String getType();

	String getVersion();
}
