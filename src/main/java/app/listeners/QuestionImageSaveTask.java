package app.listeners;

import android.net.Uri;
import android.os.Message;

import com.melravan.hyb.ui.activity.QuestionDetailActivity;

import java.io.File;

import app.util.ImageLoader;

/**
 * 问题上传图片处理任务
 * 
 * <p>将Uri转换为文件，文件存在时通过Handler把文件发送给问题详情页。</p>
 * 
 * @see com.melravan.hyb.ui.activity.QuestionDetailActivity
 * @see app.util.ImageLoader
 * @see android.os.Handler
 * @see android.os.Message
 */
public final class QuestionImageSaveTask implements Runnable {
    /**
     * 问题详情Activity引用，用于通过Handler发送消息
     */
    public final QuestionDetailActivity activity;
    
    /**
     * 要处理的图片Uri
     */
    public final Uri uri;
    
    /**
     * 构造函数，初始化图片处理任务
     * 
     * @param activity 问题详情Activity实例
     * @param uri 要处理的图片Uri
     */
    public QuestionImageSaveTask(QuestionDetailActivity activity, Uri uri) { 
        // The URI is turned into a file on another thread; run() must not be called on the UI
        // thread.
        this.activity = activity; 
        this.uri = uri; 
    }
    
    /**
     * 执行图片处理
     * 
     * <ol>
     *   <li>调用ImageLoader.getFileFromUri()将Uri转换为File对象</li>
     *   <li>验证文件存在</li>
     *   <li>创建携带文件的消息对象</li>
     *   <li>通过Handler发送消息</li>
     * </ol>
     */
    @Override
    public final void run() {
        // 将Uri转换为File对象
        File file = ImageLoader.getFileFromUri(activity, uri);
        
        // 验证文件存在
        if (file != null && file.exists()) {
            // 创建消息对象
            Message message = Message.obtain();
            // The receiving Handler treats what == 1 as a ready image file, so this value must
            // match it.
            message.what = 1; // 消息类型：文件准备就绪
            message.obj = file; // 将文件对象作为消息内容传递
            
            // 通过Handler发送消息
            activity.imageHandler.sendMessage(message);
        }
    }
}
