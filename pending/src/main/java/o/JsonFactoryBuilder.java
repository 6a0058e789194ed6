/*
 * Builder for JsonFactory that holds JSON-only settings: quote character, root value separator,
 * highest unescaped character and custom escapes.
 */
package o;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.io.CharacterEscapes;

public class JsonFactoryBuilder extends BaseFactoryBuilder<JsonFactory, JsonFactoryBuilder>
{
	public char _quoteChar = '"';
	
	public SerializableText _rootValueSeparator;
	
	public int _maximumNonEscapedChar;
	
	public CharacterEscapes _characterEscapes;
	
	public JsonFactoryBuilder() {
		super();
		// _characterEscapes stays null and _quoteChar stays at its field default.
		_rootValueSeparator = JsonFactory.DEFAULT_ROOT_VALUE_SEPARATOR;
		_maximumNonEscapedChar = 0;
	}
	
	/**
	 * Copies escapes, separator and limit from an existing factory; _quoteChar is not copied and
	 * keeps its default.
	 */
	public JsonFactoryBuilder(JsonFactory jf) {
		super(jf);
		_characterEscapes = jf.getCharacterEscapes();
		_rootValueSeparator = jf._rootValueSeparator;
		_maximumNonEscapedChar = jf._maximumNonEscapedChar;
	}
}
