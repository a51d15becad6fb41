package app.util;

import a7.cd2;
import a7.da2;
import a7.ev1;
import a7.la2;
import a7.lb2;
import a7.pd2;
import a7.pt;
import a7.rc2;
import a7.sb2;
import a7.tb2;
import a7.vb2;
import a7.vt1;
import a7.zd2;
import a7.zt1;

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
     * Bytes 0 to 127 are a whole varint and go straight into holder.a; a negative byte has its
     * continuation bit set. No bounds are checked, so a truncated varint throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int readVarint32(byte[] buffer,int pos,da2 holder)
    {
        int x;
        if ((x = buffer[pos++]) >= 0){
            holder.a=x;
        return pos;
    }
        return readVarint32Slow(x, buffer, pos, holder);
}

    /**
     * Continues a varint whose first byte was negative; bytes beyond the fifth are skipped.
     */
    public static int readVarint32Slow(int x,byte[] buffer,int pos,da2 holder)
    {
        // Each byte adds 7 bits, lowest group first: 0xAC 0x02 gives 0x2C | 2 << 7 = 300.
        x=(x&0x7f);
        byte b;
        if((b=buffer[pos++])>=0){
            holder.a=x|b<<7;
            return pos;
        }
        x|=(b&0x7f)<<7;
        if((b=buffer[pos++])>=0){
            holder.a=x|b<<14;
            return pos;
        }
        x|=(b&0x7f)<<14;
        if((b=buffer[pos++])>=0){
            holder.a=x|b<<21;
            return pos;
        }
        x|=(b&0x7f)<<21;
        if((b=buffer[pos++])>=0){
            holder.a=x|b<<28;
            return pos;
        }
        // Only the low 4 bits of the fifth byte fit in 32 bits; any later bytes, as in a 10-byte
        // negative value, are read and dropped.
        x|=(b&0x7f)<<28;
        while(buffer[pos++]<0){
        }
        holder.a=x;
        return pos;
    }

    public static int readVarint64(byte[] buffer,int pos,da2 holder)
    {
        long x=buffer[pos++];
        if(x>=0)
        {
            holder.b=x;
            return pos;
        }
        byte b=buffer[pos++];
        // The loop has no byte limit; 0x96 0x01 gives 22 | 1 << 7 = 150.
        long result=x&0x7f|(long) (b & 0x7F) << 7;
        int shift=7;
        while(b<0)
        {
            b=buffer[pos++];
            shift += 7;
            result |= (long) (b & 0x7F) << shift;
        }
        holder.b=result;
        return pos;
    }

    public static int readLittleEndianInt(byte[] buffer,int pos)
    {
        // Masking with 0xff stops sign extension: bytes 01 00 00 80 give 0x80000001, a negative
        // int.
        return ((buffer[pos] &0xff) )
                |((buffer[pos + 1] & 0xff) << 8)
                |((buffer[pos + 2] & 0xff) << 16)
                |((buffer[pos + 3] & 0xff) << 24);

    }

    public static long readFixed64(byte[] bytes, int pos) {
        // The L masks widen each byte to long first; an int shift of 32 or more would wrap modulo
        // 32.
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
public static int readMessageField(cd2 schema,byte[] buffer,int pos,int limit,da2 holder)
        throws vb2
        {
        // A negative first byte means a multi-byte length, finished by the slow path.
        int length=buffer[pos++];
        if(length<0){
        pos=readVarint32Slow(length,buffer,pos,holder);
        length=holder.a;
        }
        // Comparing with limit-pos rather than pos+length keeps huge lengths from overflowing int.
        if(length<0||length>limit-pos){
        throw vb2.g();
        }
        Object result=schema.a();
        // finish is returned whatever the schema consumed, so the caller resumes right after the
        // declared length.
        int finish=pos+length;
        schema.j(result,buffer,pos,finish,holder);
        schema.b(result);
        holder.c=result;
        return finish;
        }
@SuppressWarnings({"rawtypes","unchecked"})
public static int readRepeatedMessage(cd2 schema,int contentType,byte[] buffer,int pos,int limit,sb2 holder,da2 holder_dec)
        throws vb2
        {
        pos=readMessageField(schema,buffer,pos,limit,holder_dec);
        while (true){
        holder.add(holder_dec.c);
        if(pos<limit){
        // position is kept apart so that on a different tag pos still points at that tag for the
        // caller.
        int position=readVarint32(buffer,pos,holder_dec);
        if(contentType==holder_dec.a){
        pos=readMessageField(schema,buffer,position,limit,holder_dec);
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

   public static  void playTogetherWithDelay(AnimatorSet set,List<Animator> animators){
       long totalDuration=0;
       for(int i=0,size=animators.size();i<size;i++){
           Animator child=animators.get(i);
           long duration=child.getStartDelay()+child.getDuration();
           totalDuration=Math.max(totalDuration,duration);
       }
       // A 0-to-0 animator lasting the longest delay plus duration keeps the set running that
       // long: 100+300 ms and 0+250 ms give 400 ms. It is inserted into the passed list, which
       // must be mutable.
       final ValueAnimator timeAnimator=ValueAnimator.ofInt(0,0);
       timeAnimator.setDuration(totalDuration);
       animators.add(0,timeAnimator);
       set.playTogether(animators);
   }

 public static    int readBytes(byte[] buffer,int pos,da2 holder)throws vb2{
        pos=readVarint32(buffer,pos,holder);
        int length=holder.a;
        if(length<0){
            throw vb2.e();
        }
        if(length>buffer.length-pos){
            throw  vb2.g();
        }
        if(length==0){
            holder.c=la2.i;
            return pos;
        }
        holder.c=la2.C(buffer,pos,length);
        return pos+length;
    }

 public static int readStringUtf8(byte[] buffer,int pos,da2 holder)throws vb2{
   pos=readVarint32(buffer,pos,holder);
   int length=holder.a;
   if(length<0){
       throw vb2.e();
   }
   if(length==0){
       holder.c="";
       return pos;
   }
// No upper bound is checked; a length past the array end makes the String constructor throw
// IndexOutOfBoundsException.
holder.c=new String(buffer,pos,length,tb2.a);
        return pos+length;
    }

 public static int readStrictUtf8String(byte[] buffer,int pos,da2 holder)throws vb2{
   pos=readVarint32(buffer,pos,holder);
   int length=holder.a;
   if(length<0){
       throw vb2.e();
   }
   if(length==0){
       holder.c="";
       return pos;
   }
holder.c=zd2.a.n(buffer,pos,length);
        return pos+length;
    }

public static int readGroupField(cd2 schema,byte[] buffer,int startTag,int endTag,int position,da2 holder){
    rc2 group=(rc2)schema;
    Object item=group.a();
    position=group.E((Object) item,buffer,startTag,endTag,position,holder);
    group.b(item);
    holder.c=item;
    return position;
}
    @SuppressWarnings({"rawtypes","unchecked"})
    public static int readRepeatedInt(int starttag,byte[] buffer,int position,int limit,sb2 values,da2 holder)
    {
        lb2 list=(lb2)values;
        for(position=readVarint32(buffer,position,holder);;){
            list.k(holder.a);
            if(position<limit){
                int startPosition=position;
                position=readVarint32(buffer,position,holder);
                int tag=holder.a;
                if(starttag==tag){
                    position=readVarint32(buffer,position,holder);
                }
                else{
                    // Returning startPosition leaves the differing tag unread for the caller.
                    return startPosition;
                }
            }
            else{
                break;
            }
        }
        return position;
    }

    public static  int readPackedInts(byte[] buffer,int position,sb2 values,da2 holder)
            throws vb2
    {
        lb2 list=(lb2)values;
        position=readVarint32(buffer,position,holder);
        // target ends the packed block, and a last varint crossing it throws vb2.g(). Length 3
        // with bytes 01 96 01 adds 1 and 150.
        int target=holder.a+position;
        while(position<target){
            position=readVarint32(buffer,position,holder);
            int value=holder.a;
            list.k(value);
        }
        if(position!=target){
            throw  vb2.g();
        }
        return position;
    }

    public static  int readUnknownField(int tag,byte[] buffer,int buffer_Pos,int end,
                                        pd2 unknownFields,da2 holder)
            throws vb2
    {
        // Field number 0 is invalid; the low 3 bits hold the wire type.
        if(tag>>>3==0){
            throw vb2.b();
        }
        switch (tag&7){
            case  0:
            {
                int position0=buffer_Pos;
                int position1=readVarint64(buffer,position0,holder);
                unknownFields.c(tag,holder.b);
                return position1;
            }
            case  1:
            {
                unknownFields.c(tag,readFixed64(buffer,buffer_Pos));
                int position0=buffer_Pos;
                return position0+8;
            }
            case  2:
            {
                int length=0;
                int position0=buffer_Pos;
                int position1=readVarint32(buffer,position0,holder);
                length=holder.a;
                if(length<0){
                    throw vb2.e();
                }
                if(length>buffer.length-position1){
                    throw vb2.g();
                }
                if(length==0){
                    unknownFields.c(tag,la2.i);
                }
                else{
                    unknownFields.c(tag,la2.C(buffer,position1,length));
                }
                return position1+length;
            }
            case  3:
            {
                // The end tag has the same field number with wire type 4, so start tag 0x0B ends
                // at 0x0C. Nested unknown fields go into subFields recursively.
                int endGroup=(tag&~7)|4;
                pd2 subFields=pd2.b();
                int endTag=0;
                int position0=buffer_Pos;
                while(true){
                    if(position0<end){
                        int position1=readVarint32(buffer,position0,holder);
                        endTag=holder.a;
                        if(endTag==endGroup){
                            position0=position1;
                            break;
                        }
                        position0=readUnknownField(endTag,buffer,position1,end,subFields,holder);
                    }
                    else{
                        break;
                    }
                }
                // Running out of input before the end tag, or passing end, throws vb2.f().
                if(position0>end||endTag!=endGroup){
                    throw vb2.f();
                }
                unknownFields.c(tag,subFields);
                return position0;
            }
            case 5:{
                unknownFields.c(tag,readLittleEndianInt(buffer,buffer_Pos));
                int position0=buffer_Pos;
                return position0+4;

            }
            // Wire type 4 outside a group, and types 6 and 7, land here.
            default:
                throw vb2.b();

        }
    }

    public static void addIfNotEmpty(List<String> strings,pt source){
        String string0=(String)source.e();
        // TextUtils.isEmpty is true for both null and "", so neither is added.
        if(!TextUtils.isEmpty(string0)){
            strings.add(string0);
        }
    }

    public static List<byte[]> buildFrameList(byte[] packet){
        int sampleRate;
        // Bytes 10 and 11 form a little-endian value from 0 to 65535; packets shorter than 12
        // bytes throw.
        int n0=packet[10]&0xff;
        int n1=packet[11]&0xFF;
        // Bytes 0x38 0x01 give 312, and 312 * 1000000000 / 48000 = 6500000; the long literal keeps
        // the product out of int overflow.
        sampleRate=(n1<<8)|n0;
        // sample count at 48 kHz converted to nanoseconds
        long packetsOutSample=sampleRate*1000000000L/48000L;
        List<byte[]> frameList=new ArrayList<>(3);
        // The packet array itself is added, not a copy.
        frameList.add(packet);
        frameList.add(longToBytes(packetsOutSample));
        frameList.add(longToBytes(80000000L));
        return frameList;

    }

    public static byte[] longToBytes(long l) {
        // nativeOrder replaces ByteBuffer's big-endian default, so the 8-byte layout follows the
        // platform.
        return ByteBuffer.allocate(Long.SIZE/ Byte.SIZE)
                .order(ByteOrder.nativeOrder())
                .putLong(l)
                .array();
    }
    static  public ev1 fetchWithTimeout(Context context,int socketTimeout,int numRetries,String userAgent,String pageUrl,vt1 http1){
    	ev1 result=null;
    	zt1 pendingRequestIfOnline;
    	pendingRequestIfOnline =new zt1(context,1,numRetries,userAgent,pageUrl,http1);

    	try{
    		// Waits at most 50000 ms on d.poll; an interrupt leaves result null.
    		result=pendingRequestIfOnline.d.poll(50000,TimeUnit.MILLISECONDS);
		}
		catch(InterruptedException e){
    		pendingRequestIfOnline.c(2009,pendingRequestIfOnline.g,e);
		}

    	// This call runs on every path, after the interrupt call if there was one.
    	pendingRequestIfOnline.c(3004,pendingRequestIfOnline.g,null);

    	// The static vt1.e changes only when a result arrived.
    	if(result!=null){
    		if(result.j==7){
    			vt1.e =3;
			}
			else {
    			vt1.e =2;
			}
		}
    	// Without a result, the value of zt1.a() is returned in its place.
    	return result==null?zt1.a():result;
 	}
}
