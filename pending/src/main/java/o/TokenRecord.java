/*
 * Records a token whose type is always REFRESH, with the four-argument constructor stamping the
 * current time.
 */
package o;

import java.util.Date;

import unnamed.Token;

public class TokenRecord extends Token
{
    public TokenRecord()
    {
        tokenType = Token.TokenType.REFRESH;
    }
    
    public TokenRecord(final String s, final String s2, final String s3, final Date date, final byte[] array) {
        // The one date fills both date parameters of the superclass.
        super(s, s2, s3, date, date, array, Token.TokenType.REFRESH);
    }
    
    public TokenRecord(final String s, final String s2, final String s3, final byte[] array) {
        // The timestamp is taken when this constructor runs.
        this(s, s2, s3, new Date(), array);
    }
}
