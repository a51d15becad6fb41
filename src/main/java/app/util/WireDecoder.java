/*
 * Decodes protocol buffer wire data from a byte array. Each reader takes a start position, returns
 * the position just past what it read, and leaves the decoded value in a Registers holder as int1,
 * long1 or object1. The same holder passes through nested calls, so a caller must take the value
 * before the next read overwrites it. Message, group and repeated readers build on the varint
 * readers, and readUnknownField recurses for groups. The class also holds separate helpers for
 * animator timing, codec initialization bytes, flag strings and a blocking ad signal fetch.
 */
package app.util;

import adsdk.AdSignalClient;
import adsdk.AdSignalClientState;
import adsdk.AdSignalResponse;
import adsdk.ByteString;
import adsdk.Flag;
import adsdk.IntArrayList;
import adsdk.Internal;
import adsdk.InvalidProtocolBufferException;
import adsdk.MessageSchema;
import adsdk.ProtobufList;
import adsdk.Registers;
import adsdk.Schema;
import adsdk.UnknownFieldSetLite;
import adsdk.Utf8;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WireDecoder {

    /**
     * Bytes 0 to 127 are a whole varint and go straight into holder.int1; a negative byte has its
     * continuation bit set. No bounds are checked, so a truncated varint throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int readVarint32(byte[] buffer,int pos,Registers holder)
    {
        int x;
        if ((x = buffer[pos++]) >= 0){
            holder.int1=x;
        return pos;
    }
        return readVarint32Slow(x, buffer, pos, holder);
}

    /**
     * Continues a varint whose first byte was negative; bytes beyond the fifth are skipped.
     */
    public static int readVarint32Slow(int x,byte[] buffer,int pos,Registers holder)
    {
        // x arrives as the signed first byte, so masking keeps its low 7 bits. Example: bytes 0x96
        // 0x01 give x = 22, then b = 1 is non-negative and the result is 22 | 1 << 7 = 150, with
        // two bytes consumed.
        x=(x&0x7f);
        byte b;
        if((b=buffer[pos++])>=0){
            holder.int1=x|b<<7;
            return pos;
        }
        x|=(b&0x7f)<<7;
        if((b=buffer[pos++])>=0){
            holder.int1=x|b<<14;
            return pos;
        }
        x|=(b&0x7f)<<14;
        if((b=buffer[pos++])>=0){
            holder.int1=x|b<<21;
            return pos;
        }
        x|=(b&0x7f)<<21;
        if((b=buffer[pos++])>=0){
            // In the fifth byte only bits 28 to 31 fit in an int; the higher bits of b are shifted
            // out.
            holder.int1=x|b<<28;
            return pos;
        }
        x|=(b&0x7f)<<28;
        // A fifth byte with its continuation bit set means a longer encoding, such as a negative
        // int written as ten bytes; this loop skips the rest and keeps the low 32 bits.
        while(buffer[pos++]<0){
        }
        holder.int1=x;
        return pos;
    }

    /**
     * Reads a varint of any length into holder.long1, seven bits per byte starting from the
     * lowest. Example: bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
     */
    public static int readVarint64(byte[] buffer,int pos,Registers holder)
    {
        long x=buffer[pos++];
        if(x>=0)
        {
            holder.long1=x;
            return pos;
        }
        byte b=buffer[pos++];
        long result=x&0x7f|(long) (b & 0x7F) << 7;
        int shift=7;
        while(b<0)
        {
            b=buffer[pos++];
            shift += 7;
            result |= (long) (b & 0x7F) << shift;
        }
        holder.long1=result;
        return pos;
    }

    /**
     * Reads four bytes least significant first; masking with 0xff stops negative bytes from
     * sign-extending. Bytes 01 02 00 00 give 513.
     */
    public static int readLittleEndianInt(byte[] buffer,int pos)
    {
        return ((buffer[pos] &0xff) )
                |((buffer[pos + 1] & 0xff) << 8)
                |((buffer[pos + 2] & 0xff) << 16)
                |((buffer[pos + 3] & 0xff) << 24);

    }

    /**
     * Same little-endian order over eight bytes; each 0xFFL mask widens the byte to long before
     * shifting, since an int shift of 32 or more would wrap around.
     */
    public static long readFixed64(byte[] bytes, int pos) {
        return ((bytes[pos] & 0xFFL))
                | ((bytes[pos + 1] & 0xFFL) << 8)
                | ((bytes[pos + 2] & 0xFFL) << 16)
                | ((bytes[pos + 3] & 0xFFL) << 24)
                | ((bytes[pos + 4] & 0xFFL) << 32)
                | ((bytes[pos + 5] & 0xFFL) << 40)
                | ((bytes[pos + 6] & 0xFFL) << 48)
                | ((bytes[pos + 7] & 0xFFL) << 56);
    }

public static void checkArgument(boolean expression,String errorMessage){
        if(!expression){
        throw new IllegalArgumentException(errorMessage);
        }
            }
/**
 * Reads a length-prefixed message whose length varint takes the one-byte path when it fits in 7
 * bits and must not run past limit. Example: at pos 10 a length byte 5 moves pos to 11, bytes 11
 * to 15 are merged and 16 is returned.
 */
public static int readMessageField(Schema schema,byte[] buffer,int pos,int limit,Registers holder)
        throws InvalidProtocolBufferException
        {
        int length=buffer[pos++];
        if(length<0){
        pos=readVarint32Slow(length,buffer,pos,holder);
        length=holder.int1;
        }
        if(length<0||length>limit-pos){
        throw InvalidProtocolBufferException.truncatedMessage();
        }
        // The new instance is filled from exactly pos up to finish and made immutable before it is
        // placed in holder.object1, because the merge itself may reuse the holder.
        Object result=schema.newInstance();
        int finish=pos+length;
        schema.mergeFrom(result,buffer,pos,finish,holder);
        schema.makeImmutable(result);
        holder.object1=result;
        return finish;
        }
/**
 * Reads one message, then keeps reading further messages for as long as the next tag equals tag,
 * adding each to list.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public static int readRepeatedMessage(Schema schema,int tag,byte[] buffer,int pos,int limit,ProtobufList list,Registers holder)
        throws InvalidProtocolBufferException
        {
        pos=readMessageField(schema,buffer,pos,limit,holder);
        while (true){
        list.add(holder.object1);
        if(pos<limit){
        // The tag is read into position rather than pos, so when a different tag follows, the
        // returned pos still points at that tag for the caller to read.
        int position=readVarint32(buffer,pos,holder);
        if(tag==holder.int1){
        pos=readMessageField(schema,buffer,position,limit,holder);
        }else{
        break;
        }
        }
        else {
        break;
        }
        }
        return pos;
        }

   /**
    * Finds the latest end time, start delay plus duration, among the animators and puts a
    * ValueAnimator from 0 to 0 with that duration at the front, so the set lasts at least as long
    * as its slowest child. Example: children of 100 + 300 ms and 0 + 500 ms give a 500 ms
    * placeholder. The list is changed in place, so it must be mutable; an empty list gives a 0 ms
    * placeholder.
    */
   public static  void playTogetherWithDelay(AnimatorSet set,List<Animator> animators){
       long totalDuration=0;
       for(int i=0,size=animators.size();i<size;i++){
           Animator child=animators.get(i);
           long duration=child.getStartDelay()+child.getDuration();
           totalDuration=Math.max(totalDuration,duration);
       }
       final ValueAnimator timeAnimator=ValueAnimator.ofInt(0,0);
       timeAnimator.setDuration(totalDuration);
       animators.add(0,timeAnimator);
       set.playTogether(animators);
   }

 /**
  * Reads a length-prefixed byte field; the length is checked against the end of the whole array,
  * not a limit. Length 0 yields the shared ByteString.EMPTY instead of a copy.
  */
 public static    int readBytes(byte[] buffer,int pos,Registers holder)throws InvalidProtocolBufferException{
        pos=readVarint32(buffer,pos,holder);
        int length=holder.int1;
        if(length<0){
            throw InvalidProtocolBufferException.negativeSize();
        }
        if(length>buffer.length-pos){
            throw  InvalidProtocolBufferException.truncatedMessage();
        }
        if(length==0){
            holder.object1=ByteString.EMPTY;
            return pos;
        }
        holder.object1=ByteString.copyFrom(buffer,pos,length);
        return pos+length;
    }

 /**
  * Decodes the length-prefixed bytes with the String constructor and the UTF-8 charset, which
  * replaces malformed sequences with U+FFFD.
  */
 public static int readStringUtf8(byte[] buffer,int pos,Registers holder)throws InvalidProtocolBufferException{
   pos=readVarint32(buffer,pos,holder);
   int length=holder.int1;
   if(length<0){
       throw InvalidProtocolBufferException.negativeSize();
   }
   if(length==0){
       holder.object1="";
       return pos;
   }
holder.object1=new String(buffer,pos,length,Internal.UTF_8);
        return pos+length;
    }

 /**
  * Same length handling as readStringUtf8, but the bytes are decoded through Utf8.processor
  * instead of the String constructor.
  */
 public static int readStrictUtf8String(byte[] buffer,int pos,Registers holder)throws InvalidProtocolBufferException{
   pos=readVarint32(buffer,pos,holder);
   int length=holder.int1;
   if(length<0){
       throw InvalidProtocolBufferException.negativeSize();
   }
   if(length==0){
       holder.object1="";
       return pos;
   }
holder.object1=Utf8.processor.decodeUtf8(buffer,pos,length);
        return pos+length;
    }

/**
 * Parses a group field into a new message by passing endGroup to parseProto2Message and returns
 * the position it reports; schema must be a MessageSchema, or the cast throws ClassCastException.
 */
public static int readGroupField(Schema schema,byte[] buffer,int pos,int limit,int endGroup,Registers holder){
    MessageSchema messageSchema=(MessageSchema)schema;
    Object item=messageSchema.newInstance();
    int endPosition=messageSchema.parseProto2Message(item,buffer,pos,limit,endGroup,holder);
    messageSchema.makeImmutable(item);
    holder.object1=item;
    return endPosition;
}
    /**
     * Reads one varint, then keeps adding values while the next tag equals starttag. When a
     * different tag follows, it returns startPosition, the offset of that tag, so the tag is left
     * unread; at limit it returns the position after the last value. Example: values 1 and 2 under
     * tag 8 followed by tag 16 return the offset of the 16.
     */
    @SuppressWarnings({"rawtypes","unchecked"})
    public static int readRepeatedInt(int starttag,byte[] buffer,int position,int limit,ProtobufList values,Registers holder)
    {
        IntArrayList list=(IntArrayList)values;
        for(position=readVarint32(buffer,position,holder);;){
            list.addInt(holder.int1);
            if(position<limit){
                int startPosition=position;
                position=readVarint32(buffer,position,holder);
                int tag=holder.int1;
                if(starttag==tag){
                    position=readVarint32(buffer,position,holder);
                }
                else{
                    return startPosition;
                }
            }
            else{
                break;
            }
        }
        return position;
    }

    public static  int readPackedInts(byte[] buffer,int position,ProtobufList values,Registers holder)
            throws InvalidProtocolBufferException
    {
        IntArrayList list=(IntArrayList)values;
        position=readVarint32(buffer,position,holder);
        // target ends the packed block, and a last varint crossing it throws
        // InvalidProtocolBufferException.truncatedMessage(). Length 3 with bytes 01 96 01 adds 1
        // and 150.
        int target=holder.int1+position;
        while(position<target){
            position=readVarint32(buffer,position,holder);
            int value=holder.int1;
            list.addInt(value);
        }
        if(position!=target){
            throw  InvalidProtocolBufferException.truncatedMessage();
        }
        return position;
    }

    /**
     * Stores the field under its raw tag in unknownFields and picks how to read it from the wire
     * type, tag & 7: 0 varint, 1 eight bytes, 2 length-prefixed bytes, 3 a group up to its end
     * tag, 5 four bytes. Wire type 4, 6 or 7 throws invalidTag.
     */
    public static  int readUnknownField(int tag,byte[] buffer,int pos,int end,
                                        UnknownFieldSetLite unknownFields,Registers holder)
            throws InvalidProtocolBufferException
    {
        // Field number 0 is rejected whatever the wire type.
        if(tag>>>3==0){
            throw InvalidProtocolBufferException.invalidTag();
        }
        switch (tag&7){
            case  0:
            {
                int next=readVarint64(buffer,pos,holder);
                unknownFields.storeField(tag,holder.long1);
                return next;
            }
            case  1:
            {
                unknownFields.storeField(tag,readFixed64(buffer,pos));
                return pos+8;
            }
            case  2:
            {
                int length=0;
                int dataStart=readVarint32(buffer,pos,holder);
                length=holder.int1;
                if(length<0){
                    throw InvalidProtocolBufferException.negativeSize();
                }
                if(length>buffer.length-dataStart){
                    throw InvalidProtocolBufferException.truncatedMessage();
                }
                if(length==0){
                    unknownFields.storeField(tag,ByteString.EMPTY);
                }
                else{
                    unknownFields.storeField(tag,ByteString.copyFrom(buffer,dataStart,length));
                }
                return dataStart+length;
            }
            case  3:
            {
                // The matching end tag has the same field number with wire type 4. Example: tag
                // 0x0B, field 1 with type 3, gives 0x08 | 4 = 0x0C.
                int endGroup=(tag&~7)|4;
                UnknownFieldSetLite subFields=UnknownFieldSetLite.newInstance();
                int endTag=0;
                int position=pos;
                while(true){
                    if(position<end){
                        int afterTag=readVarint32(buffer,position,holder);
                        endTag=holder.int1;
                        if(endTag==endGroup){
                            position=afterTag;
                            break;
                        }
                        // Each field inside the group goes back through this method into
                        // subFields, so each nested group adds one level of recursion.
                        position=readUnknownField(endTag,buffer,afterTag,end,subFields,holder);
                    }
                    else{
                        break;
                    }
                }
                // Running out of input before the end tag, or passing end, throws
                // InvalidProtocolBufferException.parseFailure().
                if(position>end||endTag!=endGroup){
                    throw InvalidProtocolBufferException.parseFailure();
                }
                // The whole group is stored as one nested UnknownFieldSetLite under its start tag.
                unknownFields.storeField(tag,subFields);
                return position;
            }
            case 5:{
                unknownFields.storeField(tag,readLittleEndianInt(buffer,pos));
                return pos+4;

            }
            default:
                throw InvalidProtocolBufferException.invalidTag();

        }
    }

    /**
     * flag.get() must return a String or the cast throws; null and empty values are skipped.
     */
    public static void addIfNotEmpty(List<String> strings,Flag flag){
        String value=(String)flag.get();
        if(!TextUtils.isEmpty(value)){
            strings.add(value);
        }
    }

    /**
     * Reads the 16-bit little-endian value at bytes 10 and 11 as a sample count and returns three
     * entries: the header, that count in nanoseconds, and a fixed 80000000, each as a byte array.
     * header must hold at least 12 bytes. Example: bytes 0x38 0x01 give 312 samples, and 312 *
     * 1000000000 / 48000 = 6500000 ns.
     */
    public static List<byte[]> buildInitializationData(byte[] header){
        int preSkipSamples;
        int low=header[10]&0xff;
        int high=header[11]&0xFF;
        preSkipSamples=(high<<8)|low;
        // sample count at 48 kHz converted to nanoseconds
        long preSkipNanos=preSkipSamples*1000000000L/48000L;
        List<byte[]> initializationData=new ArrayList<>(3);
        // The header array itself is added, not a copy.
        initializationData.add(header);
        initializationData.add(longToBytes(preSkipNanos));
        initializationData.add(longToBytes(80000000L));
        return initializationData;

    }

    /**
     * Returns the 8 bytes of value in the platform's native byte order, so the same value can give
     * different arrays on big-endian and little-endian devices.
     */
    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(Long.SIZE/ Byte.SIZE)
                .order(ByteOrder.nativeOrder())
                .putLong(value)
                .array();
    }
    /**
     * Creates a client for this call, blocks on its responses queue, logs the outcome and updates
     * the shared AdSignalClientState.state.
     */
    static  public AdSignalResponse fetchWithTimeout(Context context,int socketTimeout,int numRetries,String userAgent,String pageUrl,AdSignalClientState state){
    	AdSignalResponse result=null;
    	AdSignalClient client;
    	client =new AdSignalClient(context,1,numRetries,userAgent,pageUrl,state);

    	try{
    		// Waits at most 50000 ms on responses.poll; an interrupt leaves result null.
    		result=client.responses.poll(50000,TimeUnit.MILLISECONDS);
		}
		catch(InterruptedException e){
    		client.logEvent(2009,client.startTime,e);
		}

    	// This event is logged after the wait on the success, timeout and interrupt paths,
    	// following the 2009 event when an interrupt occurred.
    	client.logEvent(3004,client.startTime,null);

    	// The static AdSignalClientState.state changes only when a result arrived.
    	if(result!=null){
    		// A status of 7 sets the shared state to 3; any other status sets it to 2.
    		if(result.status==7){
    			AdSignalClientState.state =3;
			}
			else {
    			AdSignalClientState.state =2;
			}
		}
    	// Without a result, the value of AdSignalClient.emptyResponse() is returned in its place.
    	return result==null?AdSignalClient.emptyResponse():result;
 	}
}
