/*
 * Chooses, for each TLS connection attempt, the next configured connection spec that the socket is
 * compatible with, and remembers its position so a retry continues with later specs only.
 * configureSocket applies the chosen spec through Platform and records whether any later spec
 * could still serve as a fallback. shouldRetry then switches the selector into fallback mode and
 * decides, from that record and the exception type, whether another attempt is worthwhile. Callers
 * are expected to alternate configureSocket with shouldRetry after a failure.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;

public final class ConnectionSpecSelector {
   public final List<ConnectionSpec> connectionSpecs;
   public boolean fallbackSupported;
   public boolean isFallback;
   /**
    * Index of the first spec not yet tried. It starts at 0 and only moves forward.
    */
   public int nextModeIndex;

   public ConnectionSpecSelector(List<ConnectionSpec> connectionSpecs) {
      this.nextModeIndex = 0;
      this.connectionSpecs = connectionSpecs;
   }

   /**
    * Scans from nextModeIndex only, so specs already chosen or skipped are never counted again.
    */
   public final boolean hasCompatibleSpec(SSLSocket socket) {
      for(int i = this.nextModeIndex; i < this.connectionSpecs.size(); ++i) {
         if (((ConnectionSpec)this.connectionSpecs.get(i)).isCompatible(socket)) {
            return true;
         }
      }

      return false;
   }

   public ConnectionSpec configureSocket(SSLSocket socket) throws UnknownServiceException {
      int size = this.connectionSpecs.size();

      ConnectionSpec spec = null;
      for(int i = this.nextModeIndex; i < size; ++i) {
         ConnectionSpec candidate = (ConnectionSpec)this.connectionSpecs.get(i);
         if (candidate.isCompatible(socket)) {
            spec = candidate;
            // With specs [A, B, C] where only B and C fit the socket, the first call picks B and
            // sets the index to 2, so the next call can only pick C.
            this.nextModeIndex = i + 1;
            break;
         }
      }

      // No compatible spec remains. The message records fallback state, all specs and the socket's
      // enabled protocols to aid diagnosis.
      if (spec == null) {
         StringBuilder message = new StringBuilder();
         message.append("Unable to find acceptable protocols. isFallback=");
         message.append(this.isFallback);
         message.append(", modes=");
         message.append(this.connectionSpecs);
         message.append(", supported protocols=");
         message.append(Arrays.toString(socket.getEnabledProtocols()));
         throw new UnknownServiceException(message.toString());
      } else {
         // Evaluated after the index has advanced, so it answers whether a spec after the chosen
         // one could still be tried.
         this.fallbackSupported = this.hasCompatibleSpec(socket);
         Platform.instance.apply(spec, socket, this.isFallback);
         return spec;
      }
   }

   public boolean shouldRetry(IOException exception) {
      // Set even when the answer is false, so the next configureSocket passes isFallback=true to
      // Platform.apply and into its error message.
      this.isFallback = true;
      // No retry for protocol errors, interrupts and timeouts, certificate failures during the
      // handshake, or unverified peers. Any other SSLException retries, and non-SSL IOExceptions
      // do not.
      if (!this.fallbackSupported) {
         return false;
      } else if (exception instanceof ProtocolException) {
         return false;
      } else if (exception instanceof InterruptedIOException) {
         return false;
      } else if (exception instanceof SSLHandshakeException && exception.getCause() instanceof CertificateException) {
         return false;
      } else {
         return exception instanceof SSLPeerUnverifiedException ? false : exception instanceof SSLException;
      }
   }
}
