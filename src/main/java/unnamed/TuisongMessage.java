/*
 * Decodes one binary push packet into fields and removes the matching pending message from
 * TuisongService.messageQueue. DataInputStream reads big-endian: a leading byte of 2 or 3, then
 * version, command id and message id shorts, 32 ASCII bytes kept as md5, an int time and a short
 * body length. A positive length passes the rest of the stream to MessageBody. Any other leading
 * byte closes the streams and leaves every field except hand as it was. A truncated packet raises
 * an IOException, which is only printed.
 */
package unnamed;

import cn.ralrotra.client1219424.MyApplication;
import cn.ralrotra.client1219424.R;
import cn.ralrotra.push.TuisongService;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * 推送解析
 */
public final class TuisongMessage
{
	public short vison;
	public String md5;
	public int time;
	public short randomId;
    private short length;
    private byte hand;
    short cmdId;
    MessageBody body;

    /**
     * 解析
     */
    public final void  parse(byte[] paramArrayOfByte)
    {
    	ByteArrayInputStream in = new ByteArrayInputStream(paramArrayOfByte);
    	DataInputStream localDataInputStream = new DataInputStream(in);
    	
    	try{
    		DebugLog.log("TuisongService", "getMsgData");
    		this.hand = localDataInputStream.readByte();
    		DebugLog.log("TuisongService", "hand = " + (int) this.hand);
    		if((this.hand==2) || (this.hand==3)){
    			vison = localDataInputStream.readShort();	//版本
    			DebugLog.log("TuisongService", "vison = " + (int) vison);
    			cmdId = localDataInputStream.readShort();	//命令类型
    			DebugLog.log("TuisongService", "cmdID = " + (int) cmdId);
    			randomId = localDataInputStream.readShort();//消息id
    			DebugLog.log("TuisongService", "randomID = " + (int) randomId);
    			// Exactly 32 bytes are read whatever their content; a shorter packet fails here
    			// with EOFException.
    			byte md5Code[] = new byte[32];	//摘要
    			for(int i = 0; i< md5Code.length ; i++){
    				md5Code[i] = localDataInputStream.readByte();
    				}
    			if(MyApplication.instance.getString(R.string.isSignatureMd5).equals("1")){
    				System.out.println();
    			}
    			try{
    				md5 = new String(md5Code,"US-ASCII");
    			}catch(UnsupportedEncodingException e){
    				e.printStackTrace();
    			}
    			DebugLog.log("TuisongService", "MD5 = " + md5);
				time = localDataInputStream.readInt();		//时间戳
				DebugLog.log("TuisongService", "time = " + time);
				length = localDataInputStream.readShort(); //body长度 
				DebugLog.log("TuisongService", "length = " + (int) length);
				// A length of zero or less creates no body and keeps any body from an earlier
				// parse; a length field above 32767 reads as negative.
				if(length>0){
					body = new MessageBody(this, localDataInputStream,cmdId,length);
				}
				
			     for (int i = 0; i < TuisongService.messageQueue.size(); i++)
			     {
			    	 // Each queued entry whose randomId equals this packet's id is removed, so the
			    	 // message is no longer pending.
			    	 if(randomId == ((PendingMessage)TuisongService.messageQueue.elementAt(i)).randomId)
			         {
			           DebugLog.log("TuisongService", "removeMsg");
			           TuisongService.messageQueue.remove(i);
			         }
			      }
		          DebugLog.log("TuisongService", "MSG size = " + TuisongService.messageQueue.size());
		          DebugLog.log("TuisongService", "--------------华丽丽的分割线--------------");
    			
    		}else{
    			localDataInputStream.close();
    			in.close();
    		}
    	}catch(IOException e){
    		e.printStackTrace();
    	}
      }
}
