/*
 * Builds printer byte data from a text line with printfont, which appends a newline and hands the
 * text and its font, alignment, spacing and language codes to PocketPos.convertPrintData. Every
 * path first checks the shared static $change: when it is set, printfont and the default
 * constructor's set-up send their work to it by method-signature string instead of running the
 * local body. access$super and the super$ helpers let that dispatcher reach the Object methods,
 * and rethrow passes any failure on unchanged.
 */
package andro.sidretail.util;

import andro.sidretail.pockdata.PocketPos;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Printer
{

    /**
     * Returns null for a null or empty string; otherwise "AB" becomes "AB\n" and is converted over
     * the range 0 to 3, the newline included. The language code moves ahead of the font codes to
     * match convertPrintData's parameter order.
     */
    public static byte[] printfont(String val,byte fonttype, byte fontalign, byte linespace,byte language){

            // Reading the volatile field once into a local means a dispatcher assigned mid-call
            // cannot change which path this call takes.
            IncrementalChange localIncrementalChange = Printer.$change;

        if(localIncrementalChange != null){

            return (byte[])localIncrementalChange._access$dispatch(
                    "printfont.(Ljava/lang/String;BBBB)[B",
                    new Object[]{val,new Byte(fonttype),new Byte(fontalign),new Byte(linespace),new Byte(language)});
        }

        byte[] data = null;

        if (val!=null && val.length() > 0 ){
            String text = val + "\n";

            data = PocketPos.convertPrintData( text,
                                              0, text.length(),
                                              language,
                                              fonttype,
                                              fontalign,
                                              linespace);
        }

        return data;
    }

    public static final long serialVersionUID = 0;
    /**
     * While this stays null, every method runs its own body; once assigned, volatile makes the new
     * dispatcher visible to other threads.
     */
    public static  transient volatile IncrementalChange $change ;


    public Printer(){

        // Does nothing unless $change is set.
        initDefault();

    }

    Printer(Object[] args, InstantReloadException e){
        initFromArgs(args, e);
    }

    // Dispatches calls to the superclass methods by the hash code of their name
    public static Object access$super(Printer printer, String name, Object... args){
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = printer.super$toString();
                    break;
                case -1554832987:
                    printer.super$finalize();
                    result = null;
                    break;
                case -1021472056:
                    printer.super$wait(((Number)args[0]).longValue());
                    result = null;
                    break;
                case 244142972:
                    printer.super$wait();
                    result = null;
                    break;
                case 1814730534:
                {
                    boolean equals = printer.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = printer.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { name, Integer.valueOf(name.hashCode()), "andro/sidretail/util/Printer" }));
            }
            return result;
        }catch (Throwable evoked){
            throw rethrow(evoked);
        }
    }

    /**
     * The second argument must be a String; its hash picks either no further work or a call to
     * initDefault, and any other value throws InstantReloadException.
     */
    private void initFromArgs(Object[] args, InstantReloadException e){
        try {
            switch (((String)args[1]).hashCode()) {
                case -1968665286:
                    break;
                case 1156994189:
                    initDefault();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { args[1], Integer.valueOf(((String)args[1]).hashCode()), "andro/sidretail/util/Printer" }));
            }
        }catch (Throwable evoked){
            throw rethrow(evoked);
        }

    }

    private  void initDefault()
    {
        IncrementalChange localIncrementalChange = Printer.$change;

        if (localIncrementalChange != null)
        {
            // The dispatcher must return an array whose first element is itself an array; a slot 1
            // that is not a String makes initFromArgs throw.
            Object[] localObject1 = (Object[])localIncrementalChange._access$dispatch( "init$args.([Landro/sidretail/util/Printer;[Ljava/lang/Object;)Ljava/lang/Object;" , new Object[] { null, new Object[0] });
            Object[] arrayOfObject = (Object[])localObject1[0];
            initFromArgs( localObject1 ,null );
            // The body call needs the live instance, so this fills slot 0 before init$body is
            // dispatched.
            arrayOfObject[0] = this;
            localIncrementalChange._access$dispatch( "init$body.(Landro/sidretail/util/Printer;[Ljava/lang/Object;)V", arrayOfObject );

        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave without being declared, and the
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler treats the
     * path as ended.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable)
            throws T
    {
        throw (T) paramThrowable;
    }

    private String super$toString(){
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private boolean super$equals(Object other){
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }


}
