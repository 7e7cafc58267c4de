package andro.sidretail.modulpenjualan;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ListPelangganAdapter$1
{

    // Only the Object constructor is a valid redirect target.
    ListPelangganAdapter$1(Object[] args, InstantReloadException exception)
    {
        try
        {
            String signature = (String)args[1];
            switch (signature.hashCode())
            {
            case -1968665286:
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] {
                    signature, Integer.valueOf(signature.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganAdapter$1"
                }));
            }
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    // Lets Instant Run patches reach the Object methods of this class.
    public static Object access$super(ListPelangganAdapter$1 target, String methodName, Object... args)
    {
        try
        {
            Object result;
            switch (methodName.hashCode())
            {
            case -2128160755:
                result = target.super$toString();
                break;
            case -1554832987:
                target.super$finalize();
                result = null;
                break;
            case -1021472056:
                target.super$wait(((Number)args[0]).longValue());
                result = null;
                break;
            case 244142972:
                target.super$wait();
                result = null;
                break;
            case 1814730534:
                result = Boolean.valueOf(target.super$equals(args[0]));
                break;
            case 2025021518:
                result = target.super$clone();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] {
                    methodName, Integer.valueOf(methodName.hashCode()), "andro/sidretail/modulpenjualan/ListPelangganAdapter$1"
                }));
            }
            return result;
        }
        catch (Throwable throwable)
        {
            throw rethrow$(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    private String super$toString()
    {
        return super.toString();
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
        super.wait(timeout);
    }

    private void super$wait() throws InterruptedException
    {
        super.wait();
    }

    private boolean super$equals(Object other)
    {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0L;
}
