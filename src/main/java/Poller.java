public final class Poller
implements Runnable
{
    public final void run()
    {
        // Zones 15 through 29 are visited in turn; the current zone is skipped.
        for(int zone = 15; zone < 30; zone++)
			{
				Entity host;
				if(Defaults.target != zone && (host = Network.getHost(13)) != null)
				{
					// recentre the camera when the host is too far from the current view
					if(Math.abs(host.x - Entity.current().x) > 22 || Math.abs(host.y - Entity.current().y) > 22)
						Entity.current().moveTo(host.x, host.y);
					Screen.getInstance().select(zone, -1);
					Session.flush();
					// An interrupt only cuts the pause short, and polling carries on.
					try
					{
						Thread.sleep(100L);
					}
					catch(InterruptedException e)
					{
					}
				}
				// stop polling as soon as an active request is still pending
				for(int index = 0; index < Network.requests.size(); index++)
				{
					Request request = (Request) Network.requests.elementAt(index);
					// This return ends the whole run, not just the scan.
					if(request.active && request.count > 0 && request.state != 0)
						return;
				}

			}

    }

    Poller()
    {
    }
}
