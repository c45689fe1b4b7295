/*
 * Every request given to addRequest is stored in one static list and run on one static thread
 * pool, as a DemoTask for a DemoRequest and as an HttpTask otherwise. removeRequest takes a
 * request out of the list again, and both methods lock the list while changing it.
 */
package com.valnonia.network.core;

import com.valnonia.network.interfaces.demoInterface.DemoRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RequestManager {
    protected static List<Request> requestList=new ArrayList<Request>();
    protected static BlockingQueue<Runnable> blockingQueue=new LinkedBlockingQueue<Runnable>(10);
    /**
     * Up to 10 core threads take tasks first, then up to 10 tasks wait in the queue, then extra
     * threads are added up to 64; beyond that the oldest queued task is dropped to admit the new
     * one.
     */
    protected static ThreadPoolExecutor threadPool=new ThreadPoolExecutor(
            10,
            64,
            10,
            TimeUnit.SECONDS,
            blockingQueue,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    public static synchronized void addRequest(Request request){
        synchronized (requestList){
            requestList.add(request);
        }
        if(request instanceof DemoRequest) {
            threadPool.execute(new DemoTask(request));
        }else{
            threadPool.execute(new HttpTask(request));
        }
    }

    public static synchronized void cancelRequest(Request request){
        //待完善，尚没有取消已经加入线程池的逻辑
    }

    public static void removeRequest(Request request){
        synchronized (requestList){
            requestList.remove(request);
        }
    }
}
