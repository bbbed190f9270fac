// Stand-in for the library class Message.
package lac.cnclib.sddl.message;

import java.io.Serializable;

public interface Message extends Serializable
{
}
