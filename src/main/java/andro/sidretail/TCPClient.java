package andro.sidretail;

import android.util.Log;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class TCPClient {

    public static final long serialVersionUID = 0L;
    public static transient volatile IncrementalChange $change;
    public static final String SERVERIP = "203.0.113.10"; // server's IP address
    public static final int SERVERPORT = 2000;

    // message received from the server
    private String serverMessage;
    // sends message received notifications
    private OnMessageReceived mMessageListener = null;
    // while this is true, the client will keep listening to the server
    private volatile boolean mRun = false;
    // used to send messages
    private PrintWriter out;
    // used to read messages from the server
    private BufferedReader in;

    /**
     * Constructor of the class. OnMessagedReceived listens for the messages received from server
     */
    public TCPClient(OnMessageReceived listener) {
        init(listener);
    }

    /**
     * Sends the message entered by client to the server
     *
     * @param message text entered by client
     */
    public void sendMessage(String message) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("sendMessage.(Ljava/lang/String;)V", new Object[]{this, message});
        } else if (out != null){
            if(!out.checkError()){
                System.out.println("message: "+ message);
                out.println(message);
                out.flush();
            }
        }
    }

    public void stopClient() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("stopClient.()V", new Object[]{this});
        } else mRun = false;
    }

    public void run() {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch("run.()V", new Object[]{this});
        } else {
            mRun = true;
            try {
                //here you must put your computer's IP address.
                final InetAddress serverAddr = InetAddress.getByName(SERVERIP);
                Log.e("TCP SI Client", "SI: Connecting...");
                //create a socket to make the connection with the server
                final Socket socket = new Socket(serverAddr, SERVERPORT);
                try {
                    //sends the message to the server
                    out = new PrintWriter(new BufferedWriter(new OutputStreamWriter(socket.getOutputStream())), true);
                    // SEND FIRST MESSAGE TO THE SERVER
                    out.println("nick=demo_user");
                    Log.e("TCP SI Client", "SI: Sent.");
                    Log.e("TCP SI Client", "SI: Done.");
                    //receives the message which the server sends back
                    in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    //in this while the client listens for the messages sent by the server
                    while (mRun) {
                        serverMessage = in.readLine();
                        if (serverMessage == null) break; // server closed the connection
                        if (serverMessage != null && mMessageListener != null) {
                            //pass the message on to the listener
                            mMessageListener.messageReceived(serverMessage);
                            Log.e("RESPONSE FROM SERVER", "S: Received Message: '" + serverMessage + "'");
                        }
                        serverMessage = null;
                    }
                } catch (Exception e) {
                    Log.e("TCP SI Error", "SI: Error", e);
                    e.printStackTrace();
                } finally {
                    //the socket must be closed. It is not possible to reconnect to this socket
                    // after it is closed, which means a new socket instance has to be created.
                    socket.close();
                }
            } catch (Exception e) {
                Log.e("TCP SI Error", "SI: Error", e);
            }
        }
    }

    //Listener for the messages received from the server
    public interface OnMessageReceived {
        public void messageReceived(String message);
    }

    private void init(OnMessageReceived listener) {
        IncrementalChange localIncrementalChange = $change;
        if (localIncrementalChange != null) {
            Object[] arrayOfObject = (Object[]) localIncrementalChange._access$dispatch("init$args.([Landro/sidretail/TCPClient;Landro/sidretail/TCPClient$OnMessageReceived;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, listener, new Object[0]});
            Object[] arrayOfObject1 = (Object[]) arrayOfObject[0];
            init(arrayOfObject);
            arrayOfObject1[0] = this;
            localIncrementalChange._access$dispatch("init$body.(Landro/sidretail/TCPClient;Landro/sidretail/TCPClient$OnMessageReceived;[Ljava/lang/Object;)V", arrayOfObject1);
            return;
        }
        mMessageListener = null;
        mRun = false;
        out = null;
        in = null;
        mMessageListener = listener;
    }

    private void init(Object[] paramArrayOfObject) {
        try {
            String str = (String) paramArrayOfObject[1];
            switch (str.hashCode()) {
                case -1968665286:
                    return;
                case 1511200495:
                    init((OnMessageReceived) paramArrayOfObject[2]);
                    return;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{(String) paramArrayOfObject[1], Integer.valueOf(((String) paramArrayOfObject[1]).hashCode()), "andro/sidretail/TCPClient"}));
            }
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    TCPClient(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException) {
        init(paramArrayOfObject);
    }

    // Lets Instant Run call the superclass implementations of Object's methods
    public static Object access$super(TCPClient client, String methodSignature, Object... args) {
        try {
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    return client.superToString();
                case -1554832987:
                    client.superFinalize();
                    return null;
                case -1021472056:
                    client.superWait(((Number) args[0]).longValue());
                    return null;
                case 244142972:
                    client.superWait();
                    return null;
                case 1814730534:
                    return new Boolean(client.superEquals(args[0]));
                case 2025021518:
                    return client.superClone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{methodSignature, Integer.valueOf(methodSignature.hashCode()), "andro/sidretail/TCPClient"}));
            }
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private String superToString() {
        return super.toString();
    }

    private void superFinalize() throws Throwable {
        super.finalize();
    }

    private void superWait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void superWait() throws InterruptedException {
        super.wait();
    }

    private boolean superEquals(Object other) {
        return super.equals(other);
    }

    private Object superClone() throws CloneNotSupportedException {
        return super.clone();
    }
}
