import javax.microedition.io.Connector;
import javax.microedition.io.SocketConnection;

final class ConnectionRunner implements Runnable {
	private Controller controller;
	private final String address;
	
	ConnectionRunner(Controller controller, String address) {
		this.controller=controller;
		this.address=address;
	}

	@Override
	public final void run() {
		// Cleared before the attempt so that the check in the catch block only sees a connection
		// made during this run.
		Controller.connected=false;
		new Thread(new DelayedStarter()).start();
		// Stays true if any step below throws, because it is only cleared after the HELLO message
		// is sent.
		controller.ready=true;

		// LOWER THREAD PRIORITY
		Thread.currentThread().setPriority(Thread.MIN_PRIORITY);

		controller.running=true;

		try {
			// ESTABLISH CONNECTION
			controller.connection = (SocketConnection)Connector.open(address);

			// SET UP OUTPUT STREAM
			Controller.setOutput(controller, controller.connection.openDataOutputStream());

			// The input stream must exist before the reader thread starts, since that thread is
			// built from this controller.
			controller.input = controller.connection.openDataInputStream();

			// START READER THREAD
			new Thread(Controller.createReader(controller)).start();
			
			// START LISTENER THREAD
			controller.listener = new Thread(new Listener(controller));
			controller.listener.start();
			
			// Timed after both threads start, just before the first message goes out.
			controller.startTime = System.currentTimeMillis();

			// SEND INITIAL MESSAGE
			Controller.sendMessage(controller, new Buffer(Buffer.HELLO));
			
			controller.ready=false;
		} catch(Exception e) {
			try {
				// The half-second pause lets another thread set Controller.connected before it is
				// checked; an interrupt just ends the wait early.
				Thread.sleep(500);
			} catch(InterruptedException e1) {
			}

			// AFTER SLEEP, IF FAILED CONNECTION, THEN FRIENDLY CLOSEDOWN
			if(!Controller.connected && controller.socket!=null) {
				controller.close();
				controller.socket.closeAll();
			}
		}
	}	
}
