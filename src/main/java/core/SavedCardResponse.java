/*
 * Immutable record of one saved card: four strings that must not be null and four optional objects
 * for expiry, type, health and meta. equals, hashCode and toString cover all eight fields. A
 * bit-mask constructor fills chosen arguments with empty strings or null, and the no-argument
 * constructor uses it to build an all-default instance.
 */
package core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The constructor's checks keep these strings non-null, which hashCode relies on when it calls
 * their hashCode directly.
 */
public final class SavedCardResponse{private final String issuer;private final String cardNumber;private final String token;private final String category;
/**
 * This and the next three fields may be null; hashCode counts a null as 0.
 */
private final CardExpiry expiry;
private final CardType type;
private final CardHealth health;
private final CardMeta meta;
/**
 * Rejects a null in any of the four strings before any field is set; the four object arguments are
 * stored as given.
 */
public SavedCardResponse(String issuer,String cardNumber,String token,String category,CardExpiry expiry,CardType type,CardHealth health,CardMeta meta){Intrinsics.checkNotNullParameter(issuer,"issuer");Intrinsics.checkNotNullParameter(cardNumber,"cardNumber");Intrinsics.checkNotNullParameter(token,"token");Intrinsics.checkNotNullParameter(category,"category");this.issuer=issuer;this.cardNumber=cardNumber;this.token=token;this.category=category;this.expiry=expiry;this.type=type;this.health=health;this.meta=meta;}
// bits of defaults pick the default value for the matching argument
public SavedCardResponse(String issuer,String cardNumber,String token,String category,CardExpiry expiry,CardType type,CardHealth health,CardMeta meta,int defaults){this((defaults&1)!=0?"":issuer,(defaults&2)!=0?"":cardNumber,(defaults&4)!=0?"":token,(defaults&8)==0?category:"",(defaults&16)!=0?null:expiry,(defaults&32)!=0?null:type,(defaults&64)!=0?null:health,(defaults&128)==0?meta:null);}
public final String getIssuer(){return this.issuer;}public final String getCardNumber(){return this.cardNumber;}public final String getToken(){return this.token;}public final String getCategory(){return this.category;}
public final CardExpiry getExpiry(){return this.expiry;}
public final CardType getType(){return this.type;}
public final CardHealth getHealth(){return this.health;}
/**
 * 255 sets all eight default bits, so the strings become empty and the objects null, which passes
 * the null checks. equals compares each field with null-safe Intrinsics.areEqual. hashCode folds
 * fields as h*31+next; for example, issuer and cardNumber hashes 1 and 2 give 1*31+2=33 before the
 * later steps.
 */
public SavedCardResponse(){this(null,null,null,null,null,null,null,null,255);}@Override public boolean equals(Object obj){if(this==obj){return true;}if(!(obj instanceof SavedCardResponse)){return false;}SavedCardResponse other=(SavedCardResponse)obj;if(!Intrinsics.areEqual(this.issuer,other.issuer)){return false;}if(!Intrinsics.areEqual(this.cardNumber,other.cardNumber)){return false;}if(!Intrinsics.areEqual(this.token,other.token)){return false;}if(!Intrinsics.areEqual(this.category,other.category)){return false;}if(!Intrinsics.areEqual(this.expiry,other.expiry)){return false;}if(!Intrinsics.areEqual(this.type,other.type)){return false;}if(!Intrinsics.areEqual(this.health,other.health)){return false;}if(!Intrinsics.areEqual(this.meta,other.meta)){return false;}return true;}@Override public int hashCode(){int hashCode=((((((this.issuer.hashCode()*31)+this.cardNumber.hashCode())*31)+this.token.hashCode())*31)+this.category.hashCode())*31;CardExpiry expiry=this.expiry;hashCode=(hashCode+(expiry==null?0:expiry.hashCode()))*31;CardType type=this.type;hashCode=(hashCode+(type==null?0:type.hashCode()))*31;CardHealth health=this.health;hashCode=(hashCode+(health==null?0:health.hashCode()))*31;CardMeta meta=this.meta;int i=0;if(meta!=null){i=meta.hashCode();}return hashCode+i;}@Override public String toString(){return"SavedCardResponse(issuer="+this.issuer+", cardNumber="+this.cardNumber+", token="+this.token+", category="+this.category+", expiry="+this.expiry+", type="+this.type+", health="+this.health+", meta="+this.meta+')';}}
